/*
 * Abstract ViewDataBinding base constructed with null component and root and zero observable
 * fields.
 */
package app.binding2;
public abstract class FooterBinding extends androidx.databinding.ViewDataBinding { protected FooterBinding(){super(null,null,0);} }
