/*
 * Fills a company details panel from an ActivationCompanyEditBean. setCompany stores the bean and
 * sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings swaps the flags out under the
 * lock, formats eight bean fields with string resources and writes them, plus the raw address,
 * into nine text views. The views in slots 0 to 9 are found through their layout tags and only the
 * license image by id; the constructor clears those tags once the binding is built.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.activation.ActivationCompanyEditBean;

@SuppressWarnings("unchecked")
public class IncludeActivationWaitMerchantCompanyBindingImpl extends IncludeActivationWaitMerchantCompanyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The only id-mapped view, placed in slot 10, after the ten tagged views in slots 0 to 9.
    sViewsWithIds.put(R.id.license, 10);
  }
  /**
   * Bit 0x1 marks a new company and bit 0x2 a full invalidation; the initial all-ones value covers
   * both.
   */
  public long dirtyFlags = -1L;

  public IncludeActivationWaitMerchantCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: ten tagged views, with the root container in slot 0, plus the license image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private IncludeActivationWaitMerchantCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the tags that mapBindings used to locate each view, so they are free once lookup is
    // done.
    this.container.setTag(null);
    this.addressText.setTag(null);
    this.entCodeText.setTag(null);
    this.entNameText.setTag(null);
    this.creditCodeText.setTag(null);
    this.firstPrincipalText.setTag(null);
    this.firstPrincipalPhoneText.setTag(null);
    this.legalPersonNameText.setTag(null);
    this.secondPrincipalText.setTag(null);
    this.secondPrincipalPhoneText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setCompany(@Nullable ActivationCompanyEditBean company) {
    this.company = company;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case 2 :
        setCompany((com.teldato.distribution.entity.activation.ActivationCompanyEditBean) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Copies the field once, so a whole pass reads from one bean even if setCompany runs
    // meanwhile.
    ActivationCompanyEditBean company = this.company;
    String address = null;
    String entNameString = null;
    String secondPrincipalPhoneString = null;
    String firstPrincipalPhoneString = null;
    String legalPersonNameString = null;
    String entCodeString = null;
    String firstPrincipalString = null;
    String secondPrincipalString = null;
    String creditCodeString = null;

    // The mask 0x3 matches either bit. After setCompany the flags are 0x1, and 0x1 & 0x3 = 1, so
    // the block runs. After an idle pass the flags are 0 and nothing is recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      String entName = null;
      String secondPrincipalPhone = null;
      String firstPrincipalPhone = null;
      String legalPersonName = null;
      String entCode = null;
      String firstPrincipal = null;
      String secondPrincipal = null;
      String creditCode = null;
      // With a null bean every value stays null. The formatting below still runs with null
      // arguments, and address ends up null.
      if (company != null) {
        entName = company.getEntName();
        secondPrincipalPhone = company.getSecondPrincipalPhone();
        firstPrincipalPhone = company.getFirstPrincipalPhone();
        legalPersonName = company.getLegalPersonName();
        entCode = company.getEntCode();
        firstPrincipal = company.getFirstPrincipal();
        secondPrincipal = company.getSecondPrincipal();
        address = company.getAddress();
        creditCode = company.getCreditCode();
      }
      // each value is formatted with a string resource read through its own view
      entNameString = this.entNameText.getResources().getString(R.string.fmt_ent_name, entName);
      secondPrincipalPhoneString = this.secondPrincipalPhoneText.getResources().getString(R.string.fmt_principal_phone, secondPrincipalPhone);
      firstPrincipalPhoneString = this.firstPrincipalPhoneText.getResources().getString(R.string.fmt_principal_phone, firstPrincipalPhone);
      legalPersonNameString = this.legalPersonNameText.getResources().getString(R.string.fmt_legal_person, legalPersonName);
      entCodeString = this.entCodeText.getResources().getString(R.string.fmt_ent_code, entCode);
      firstPrincipalString = this.firstPrincipalText.getResources().getString(R.string.fmt_first_principal, firstPrincipal);
      secondPrincipalString = this.secondPrincipalText.getResources().getString(R.string.fmt_second_principal, secondPrincipal);
      creditCodeString = this.creditCodeText.getResources().getString(R.string.fmt_ent_social_code, creditCode);
    }
    // Uses the same mask as the block above, so the views are written only on a pass that computed
    // their strings.
    if ((dirtyFlags & 0x3L) != 0) {
      // The address is written unformatted. TextViewBindingAdapter.setText skips the write when
      // the new text matches what the view already shows.
      TextViewBindingAdapter.setText(this.addressText, address);
      TextViewBindingAdapter.setText(this.entCodeText, entCodeString);
      TextViewBindingAdapter.setText(this.entNameText, entNameString);
      TextViewBindingAdapter.setText(this.creditCodeText, creditCodeString);
      TextViewBindingAdapter.setText(this.firstPrincipalText, firstPrincipalString);
      TextViewBindingAdapter.setText(this.firstPrincipalPhoneText, firstPrincipalPhoneString);
      TextViewBindingAdapter.setText(this.legalPersonNameText, legalPersonNameString);
      TextViewBindingAdapter.setText(this.secondPrincipalText, secondPrincipalString);
      TextViewBindingAdapter.setText(this.secondPrincipalPhoneText, secondPrincipalPhoneString);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
