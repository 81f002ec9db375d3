/*
 * Shows one order's details. onCreate reads the order code and item id from the launching intent,
 * shows a loading state and asks OrderRepository for the detail, passing an OrderDetailCallback
 * built with this activity. bindEntity then fills the screen in one pass: an optional distributor
 * row, a four-step progress track driven by the numeric status, then the product and order-info
 * fields. The orderCode field set in onCreate is what the info section shows as the order number,
 * so bindEntity relies on onCreate having run first.
 */
package com.teldato.distribution.module.order;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import common.text.EditTextUtils;
import app.binding2.ActivityOrderDetailBinding;
import ui.order.OrderDetailCallback;
import ui.order.OrderRepository;
import app.util.DateUtils;
import app.util.ScreenUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.order.OrderDetailEntity;
import com.teldato.distribution.enums.DisTypeEnum;
import com.teldato.distribution.enums.OrderStatusEnum;
import com.teldato.distribution.util.GlideUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseToolBarActivity<ActivityOrderDetailBinding> {

    /**
     * Set from the "orderCode" intent extra and used both for the request and for the order-number
     * text in bindEntity; it is never read from the entity, so a missing extra shows an empty
     * number even when the detail loads.
     */
    public String orderCode;

    /**
     * Static entry that only forwards to bindEntity; since bindEntity touches views, it has to be
     * called on the main thread.
     */
    public static void onDetailLoaded(OrderDetailActivity activity, OrderDetailEntity entity) {
        activity.bindEntity(entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarPlaceholder(this, R.id.statusBarPlaceholder);
        setTitleText(getResources().getString(R.string.order_detail));
        orderCode = getIntent().getStringExtra("orderCode");
        // The item id is only passed through to the repository and is not stored.
        String orderItemId = getIntent().getStringExtra("orderItemId");
        OrderRepository viewModel = ViewModelProviders.of(this).get(OrderRepository.class);
        showLoading();
        // The callback holds this activity, so the loaded result reaches the screen through it;
        // bindEntity is what renders that result.
        viewModel.loadOrderDetail(this, orderCode, orderItemId, new OrderDetailCallback(this));
    }

    public final void bindEntity(OrderDetailEntity entity) {
        // The distributor row is only ever made visible here; for other channel levels it keeps
        // the visibility the layout gives it. The mobile is wrapped in parentheses, so a mobile m
        // renders as "(m)".
        if (entity.getDistributorChannelLevel() == DisTypeEnum.ONE_DIS.key) {
            binding.orderProgress.layoutDistributor.setVisibility(View.VISIBLE);
            EditTextUtils.setText(this, R.string.reseller_, binding.orderProgress.tvDistributorLabel);
            EditTextUtils.setText(this, R.string.phone_, binding.orderProgress.tvMobileLabel);
            binding.orderProgress.tvDistributorName.setText(entity.getDistributorName());
            binding.orderProgress.tvDistributorMobile.setText(String.format("(%s)", entity.getDistributorMobile()));
        }
        // Status decides how much of the create, send, receive and finish track is lit with
        // colorAccent: selected step icon, accent label and accent connector lines. Values outside
        // 0 to 3 match no case and leave the track as laid out.
        switch (entity.getStatus()) {
            // Status 0: only the create step is lit and given its short-format time.
            case 0:
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvCreateLabel);
                binding.orderProgress.ivCreateStep.setSelected(true);
                binding.orderProgress.lineCreate.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvCreateTime.setText(DateUtils.formatShortDateTime(entity.getCreateTime()));
                break;
            // Status 1: all four steps are lit, each with its own timestamp from the entity.
            case 1:
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvCreateLabel);
                binding.orderProgress.ivCreateStep.setSelected(true);
                binding.orderProgress.lineCreate.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvCreateTime.setText(DateUtils.formatShortDateTime(entity.getCreateTime()));
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvSendLabel);
                binding.orderProgress.ivSendStep.setSelected(true);
                binding.orderProgress.lineSendStart.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.lineSendEnd.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvSendTime.setText(DateUtils.formatShortDateTime(entity.getSendTime()));
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvReceiveLabel);
                binding.orderProgress.ivReceiveStep.setSelected(true);
                binding.orderProgress.lineReceiveStart.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.lineReceiveEnd.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvReceiveTime.setText(DateUtils.formatShortDateTime(entity.getReceiveTime()));
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvFinishLabel);
                binding.orderProgress.ivFinishStep.setSelected(true);
                binding.orderProgress.lineFinish.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvFinishTime.setText(DateUtils.formatShortDateTime(entity.getFinishTime()));
                break;
            // Status 2: create and send are lit; receive and finish are renamed to after-sale text
            // but stay unlit, and receive gets a time only if a refund time exists.
            case 2:
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvCreateLabel);
                binding.orderProgress.ivCreateStep.setSelected(true);
                binding.orderProgress.lineCreate.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvCreateTime.setText(DateUtils.formatShortDateTime(entity.getCreateTime()));
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvSendLabel);
                binding.orderProgress.ivSendStep.setSelected(true);
                binding.orderProgress.lineSendStart.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.lineSendEnd.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvSendTime.setText(DateUtils.formatShortDateTime(entity.getSendTime()));
                EditTextUtils.setText(this, R.string.after_sale_, binding.orderProgress.tvReceiveLabel);
                binding.orderProgress.tvFinishLabel.setText(getResources().getString(R.string.after_sale));
                // A send time of 0 counts as no shipment, so the whole send step is removed. For
                // example, status 2 with sendTime 0 and a non-zero refundTime shows create, then
                // the after-sale step carrying the formatted refund time.
                if (entity.getSendTime() == 0)
                    binding.orderProgress.layoutSend.setVisibility(View.GONE);
                if (entity.getRefundTime() != 0)
                    binding.orderProgress.tvReceiveTime.setText(DateUtils.formatShortDateTime(entity.getRefundTime()));
                break;
            // Status 3 lights all four steps as status 1 does, then relabels receive and finish as
            // after-sale. The relabel has to come after the lit setup so the after-sale text wins,
            // and a non-zero refund time overwrites the receive time just set.
            case 3:
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvCreateLabel);
                binding.orderProgress.ivCreateStep.setSelected(true);
                binding.orderProgress.lineCreate.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvCreateTime.setText(DateUtils.formatShortDateTime(entity.getCreateTime()));
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvSendLabel);
                binding.orderProgress.ivSendStep.setSelected(true);
                binding.orderProgress.lineSendStart.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.lineSendEnd.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvSendTime.setText(DateUtils.formatShortDateTime(entity.getSendTime()));
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvReceiveLabel);
                binding.orderProgress.ivReceiveStep.setSelected(true);
                binding.orderProgress.lineReceiveStart.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.lineReceiveEnd.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvReceiveTime.setText(DateUtils.formatShortDateTime(entity.getReceiveTime()));
                EditTextUtils.setTextColor(this, R.color.colorAccent, binding.orderProgress.tvFinishLabel);
                binding.orderProgress.ivFinishStep.setSelected(true);
                binding.orderProgress.lineFinish.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.orderProgress.tvFinishTime.setText(DateUtils.formatShortDateTime(entity.getFinishTime()));
                EditTextUtils.setText(this, R.string.after_sale_, binding.orderProgress.tvReceiveLabel);
                binding.orderProgress.tvFinishLabel.setText(getResources().getString(R.string.after_sale));
                if (entity.getSendTime() == 0)
                    binding.orderProgress.layoutSend.setVisibility(View.GONE);
                if (entity.getRefundTime() != 0)
                    binding.orderProgress.tvReceiveTime.setText(DateUtils.formatShortDateTime(entity.getRefundTime()));
                break;
        }
        binding.tvProductName.setText(entity.getProductName());
        binding.tvSku.setText(entity.getSku());
        // Quantity gets an x prefix, so 3 renders as "x3"; the info section repeats the same
        // format.
        binding.tvProductNumber.setText(String.format("x%s", entity.getNumber()));
        // The image is requested at 90dp square, converted to pixels for the current screen
        // density.
        GlideUtils.INS.loadImage(this, entity.getProductImg(), binding.ivProduct, ScreenUtils.dpToPx(this, 90), ScreenUtils.dpToPx(this, 90));
        binding.orderInfo.tvBuyer.setText(String.format("%s(%s)", entity.getUserName(), entity.getUserMobile()));
        binding.orderInfo.tvStatus.setText(OrderStatusEnum.getValueByKey(entity.getStatus()));
        binding.orderInfo.tvOrderCode.setText(orderCode);
        // The info section uses the full date-time format, while the progress track uses the short
        // one.
        binding.orderInfo.tvCreateTime.setText(DateUtils.formatDateTime(entity.getCreateTime()));
        // A receive time of 0 means not yet received, so it shows "-" instead of a formatted zero
        // timestamp.
        binding.orderInfo.tvReceiveTime.setText(entity.getReceiveTime() == 0 ? "-" : DateUtils.formatDateTime(entity.getReceiveTime()));
        binding.orderInfo.tvRemark.setText(entity.getRemark());
        // Amounts are printed as the entity returns them, with a ￥ prefix; no rounding or currency
        // formatting is applied here.
        binding.orderInfo.tvPrice.setText(String.format("￥%s", entity.getPrice()));
        binding.orderInfo.tvNumber.setText(String.format("x%s", entity.getNumber()));
        binding.orderInfo.tvTotalPrice.setText(String.format("￥%s", entity.getTotalPrice()));
        binding.orderInfo.tvActuallyPaid.setText(String.format("￥%s", entity.getActuallyPaid()));
    }
}
