/*
 * Serializable name/key pair whose name is the display text supplied through TextProvider.
 */
package com.pritevio.union.http.response;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.io.Serializable;

public class SourceDTO implements Serializable, TextProvider {

    public String name;
    public int key;

    @Override
    public String provideText() {
        return name;
    }
}
