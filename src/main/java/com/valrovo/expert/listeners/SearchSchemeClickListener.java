/*
 * Single-method callback that hands a chosen SearchSpecialistScheme to its implementer.
 */
package com.valrovo.expert.listeners;

import com.valrovo.expert.data.SearchSpecialistScheme;

public interface SearchSchemeClickListener {
    public void onClick(SearchSpecialistScheme s);
}
