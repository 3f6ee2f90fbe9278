// Stand-in for the Tencent IM SDK (com.tencent.TIMImageType): sizes kept for a sent image.
package com.tencent;

public enum TIMImageType {
    Original,
    Thumb,
    Large
}
