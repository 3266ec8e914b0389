package com.pritevio.union.http.response;

import h.f.a.c.d.b;

import java.io.Serializable;

public class TypeDTO  implements Serializable, b {

    public String name;
    public int type;

    /**
     * The display text is the name field, which is null if name is unset.
     */
    @Override
    public String provideText() {
        return name;
    }
}
