/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.pritevio.union.ui.home.fragment;

public class InviteFragment {
}
