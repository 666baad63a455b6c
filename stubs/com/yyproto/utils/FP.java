// Stand-in for the protocol SDK's collection helper.
package com.yyproto.utils;

import java.util.Collection;

public class FP {

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
