/*
 * Exposes the sixteen views of the member card as final fields for callers to fill in code, since
 * the card has no bound variable. Its subclass finds these views by id through mapBindings and
 * casts each slot to the type of the matching constructor parameter. It passes them here and, in
 * executeBindings, only clears the dirty flags. Any text, image or visibility on these views is
 * therefore set outside this binding, through these fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the member card (include_mine_card): avatar, name, account, role tag, member and order
 * counts with their unread dots, and the invite, code and poster entries. The mine page and the
 * dealer page header both show it.
 */
public abstract class IncludeMineCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.ImageView inviteImage;
    /**
     * The subclass casts slot 8 to LinearLayout for this field. The view mapped to that slot has
     * to be a LinearLayout, or construction throws a ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.RelativeLayout layoutInvite;
    @NonNull
    public final android.widget.RelativeLayout layoutMember;
    @NonNull
    public final android.widget.RelativeLayout layoutOrder;
    @NonNull
    public final android.widget.TextView accountText;
    @NonNull
    public final android.widget.TextView frozenTag;
    @NonNull
    public final android.widget.TextView memberCountText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView orderCountText;
    @NonNull
    public final android.widget.TextView posterView;
    @NonNull
    public final android.widget.TextView qrCodeView;
    @NonNull
    public final android.widget.TextView roleText;
    /**
     * Typed as plain View, so the slot casts for any view kind, and only base View calls are
     * available on it.
     */
    @NonNull
    public final View viewMemberDot;
    @NonNull
    public final View viewOrderDot;

    /**
     * Subclasses pass the views in this parameter order, which decides which slot feeds which
     * field.
     */
    public IncludeMineCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.ImageView inviteImage
        , android.widget.LinearLayout actionLayout
        , android.widget.RelativeLayout layoutInvite
        , android.widget.RelativeLayout layoutMember
        , android.widget.RelativeLayout layoutOrder
        , android.widget.TextView accountText
        , android.widget.TextView frozenTag
        , android.widget.TextView memberCountText
        , android.widget.TextView nameText
        , android.widget.TextView orderCountText
        , android.widget.TextView posterView
        , android.widget.TextView qrCodeView
        , android.widget.TextView roleText
        , View viewMemberDot
        , View viewOrderDot
        ) {
        // Passes _localFieldCount up unchanged; the subclass gives 0 because it observes no
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.inviteImage = inviteImage;
        this.actionLayout = actionLayout;
        this.layoutInvite = layoutInvite;
        this.layoutMember = layoutMember;
        this.layoutOrder = layoutOrder;
        this.accountText = accountText;
        this.frozenTag = frozenTag;
        this.memberCountText = memberCountText;
        this.nameText = nameText;
        this.orderCountText = orderCountText;
        this.posterView = posterView;
        this.qrCodeView = qrCodeView;
        this.roleText = roleText;
        this.viewMemberDot = viewMemberDot;
        // Fields are assigned once here and never reassigned, so a holder can keep a reference to
        // the binding and reach the same views for its whole life.
        this.viewOrderDot = viewOrderDot;
    }
}
