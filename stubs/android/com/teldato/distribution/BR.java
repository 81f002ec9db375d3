// Stand-in for the BR class the data binding build generates (that build is not available):
// the bindable ids named in AppDataBinderMapper's BR lookup.
package com.teldato.distribution;

public class BR {
    public static final int _all = 0;
    public static final int topBean = 1;
    public static final int viewModel = 2;
}
