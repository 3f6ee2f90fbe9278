// Stand-in for the Tencent IM SDK (com.tencent.TIMElemType): kinds of message elements.
package com.tencent;

public enum TIMElemType {
    Invalid,
    Text,
    Image,
    Face
}
