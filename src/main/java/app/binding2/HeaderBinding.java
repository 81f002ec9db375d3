/*
 * Abstract ViewDataBinding base with a null component and root and zero observable fields.
 */
package app.binding2;
public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding { protected HeaderBinding(){super(null,null,0);} }
