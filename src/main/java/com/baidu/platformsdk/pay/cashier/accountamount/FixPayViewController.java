/*
 * Builds the fixed-amount cashier screen: it inflates one layout, shows the order's goods name and
 * money, fills two payment-channel slots from the dispatcher's channel group, shows a voucher
 * summary, and labels and routes a pay button from the pay type that payViewDispatcher reports.
 * The constructor stores the dispatchers and listener, then calls initViews and then bindData, so
 * every view field is looked up before any data is written to it. Selecting a slot funnels through
 * setmCurrentGroup, which keeps firstChannel, secondChannel and currentGroup in step with the
 * highlight shown. A pay click either sends currentGroup to paymodeDispatcher.payWithChannel or
 * passes the selected voucher, kudian and amount to dispatchEnoughPay, which calls the
 * FixPayListener. Requests to open the voucher, other-channel or cashier views are passed to the
 * OnChangeViewListener given to the constructor.
 */
package com.baidu.platformsdk.pay.cashier.accountamount;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platformsdk.controller.ViewController;
import com.baidu.platformsdk.pay.cashier.PaymodeViewController;
import com.baidu.platformsdk.pay.cashier.PaymodeViewControllerDispatcher;
import com.baidu.platformsdk.pay.cashier.activity.ActivityNoticesView;
import com.baidu.platformsdk.pay.cashier.paychannel.PayChannelGroup;
import com.baidu.platformsdk.pay.cashier.paychannel.PayChannelUtils;
import com.baidu.platformsdk.pay.channel.PayChannel;
import com.baidu.platformsdk.pay.coder.Kudian;
import com.baidu.platformsdk.pay.coder.Voucher;
import com.baidu.platformsdk.resource.ResourceHelper;
import com.baidu.platformsdk.utils.ClickUtils;
import com.baidu.platformsdk.utils.DeviceUtils;
import com.baidu.platformsdk.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the check rows, icons, bottom panel and confirm button, and
 * as an OnChangeViewListener that forwards every navigation call to the listener it was built
 * with.
 */
public class FixPayViewController extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PaymodeViewController.OnChangeViewListener {

	private long kudianBalance;

	private long beanBalance;

	private long voucherAmount;

	private long cardAmount;

	/**
	 * Saved by setPreUIType and applied again through setUIType by restorePreUIType.
	 */
	private int preUIType;

	/**
	 * Together with lastChecked, remembers the last (button, state) pair that isSameCheckState
	 * saw, so a repeated event for the same pair can be detected.
	 */
	private View lastCheckedButton;

	private boolean lastChecked;

	private ViewController viewController;

	private PaymodeViewControllerDispatcher paymodeDispatcher;

	private AccountAmoutPayDispatcher payDispatcher;

	private AccountAmountPayViewDispatcher payViewDispatcher;

	/**
	 * Callback contract for pay-type changes: the type value, a check before a type is selected,
	 * and whether a password must be verified.
	 */
	public interface OnPayTypeChangeListener {
		public void onPayTypeChange(int type);

		public boolean checkPreAction(int selectPayType);

		public boolean isNeedVerifyPwd();
	}

	/**
	 * Callback contract for paying in full from the account with the chosen voucher or kudian and
	 * an amount.
	 */
	public interface OnPayButtonClickListener {
		public void onEnoughPay(int payType, Voucher voucher, Kudian kudian, long amount);
	}

	/**
	 * Inflated in the constructor and returned by getView; all child views are looked up inside
	 * it.
	 */
	View rootView;

	private Context context;
	private TextView goodsNameView;
	private TextView payMoneyView;
	private Button payButton;
	private View firstPaymodeView;
	private View secondPaymodeView;
	private View morePaymodeView;
	private TextView morePaymodeText;
	private LinearLayout payChannelLayout;
	private VoucherListView voucherListView;
	private KudianListView kudianListView;

	private View firstCheckRow;
	private CheckBox firstCheckBox;
	private TextView firstCheckText;
	private View firstCheckPanel;

	private View secondCheckRow;
	private CheckBox secondCheckBox;
	private View secondCheckTarget;
	private TextView secondCheckText;
	private TextView secondCheckSubtitle;
	private ImageView secondCheckIcon;
	private View secondCheckPanel;

	private View thirdCheckRow;
	private CheckBox thirdCheckBox;
	private View thirdCheckTarget;
	private TextView thirdCheckText;
	private TextView thirdCheckSubtitle;
	private ImageView thirdCheckIcon;
	private View thirdCheckPanel;

	private View extraPanel;
	private TextView bottomPanelText;
	private View bottomPanel;
	private Button confirmButton;
	private ImageView bottomPanelIcon;

	private TextView firstPaymentText;
	private ImageView firstPaymentIcon;
	private ImageView firstSelectIcon;
	private View firstBackground;
	private ImageView firstMarkIcon;
	private TextView firstOfferDesc;

	private TextView secondPaymentText;
	private ImageView secondPaymentIcon;
	private ImageView secondSelectIcon;
	private View secondBackground;
	private ImageView secondMarkIcon;
	private TextView secondOfferDesc;

	private View voucherLayout;
	private TextView voucherReduceText;
	private TextView voucherTitleText;

	private PayChannelGroup channelGroup;

	private List<PayChannel> channelList;
	private PayChannel firstChannel;
	private PayChannel secondChannel;
	/**
	 * Channel that payWithChannel receives and whose name goes into the pay button label; only
	 * setmCurrentGroup assigns it.
	 */
	private PayChannel currentGroup;

	private Voucher currentVoucher;
	/**
	 * Number of vouchers whose status is "0", counted in bindData and shown when no voucher is
	 * selected.
	 */
	private int availableVoucherCount;

	private List<Voucher> vouchers = new ArrayList<Voucher>();

	private boolean showVoucherSection = true;

	/**
	 * Starts false, so the first call that enables the channel area also selects the first slot
	 * (see setPayChannelEnable).
	 */
	private boolean payChannelEnabled = false;

	public OnPayButtonClickListener payButtonClickListener;

	private PaymodeViewController.OnChangeViewListener changeViewListener;

	/**
	 * The pay dispatcher and the pay view dispatcher are both taken from paymodeDispatcher here
	 * and cached, so they must already exist when the view is built.
	 */
	public FixPayViewController(Context context, ViewController viewController, PaymodeViewControllerDispatcher paymodeDispatcher, PaymodeViewController.OnChangeViewListener ol) {
		super(context);
		this.viewController = viewController;
		this.paymodeDispatcher = paymodeDispatcher;
		this.payDispatcher = paymodeDispatcher.getAccountAmountPayDispatcher();
		this.paymodeDispatcher.getAccountAmountPayDispatcher();
		this.changeViewListener = ol;
		this.payViewDispatcher = this.payDispatcher.getPayViewDispatcher();
		if (DeviceUtils.getOrientation(getContext()) == 0) {
			rootView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId(context, "bdp_paycenter_view_fix_account_new"), null);
		} else {
			rootView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId(context, "bdp_paycenter_view_fix_account_new"), null);
		}
		// initViews must run before bindData, because bindData writes into the text and image
		// views that initViews looks up.
		initViews();
		bindData();
	}

	private void initViews() {
		this.context = viewController.getContext();
		goodsNameView = (TextView) rootView.findViewById(ResourceHelper.getId(this.context, "bdp_paycenter_tv_goods_namenumber"));
		payMoneyView = (TextView) rootView.findViewById(ResourceHelper.getId(this.context, "bdp_paycenter_tv_pay_money"));
		payButton = (Button) rootView.findViewById(ResourceHelper.getId(this.context, "bdp_btn_pay"));
		payButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes any open activity notice before the payment starts.
				if (ActivityNoticesView.currentNoticesView != null) {
					ActivityNoticesView.dismissNotices();
				}

				// pay types 1, 3 and 6 are paid from the account alone, 5 and 8 are merge payments, the others go through a pay channel
				switch (payViewDispatcher.getPayType()) {
				case 0:
					// Type 0 pays the whole order through the selected channel, so currentGroup is
					// used as it stands.
					paymodeDispatcher.payWithChannel(currentGroup);
					break;
				case 1:
				case 3:
				case 5:
				case 6:
				case 8:
					// Types 5 and 8 reach dispatchEnoughPay too, where the amount from
					// getPayAmount becomes the merge amount.
					dispatchEnoughPay(payViewDispatcher.getPayType(), payViewDispatcher.getSelectedVoucher(), payViewDispatcher.getSelectedKudian(), payViewDispatcher.getPayAmount());
					break;
				case 2:
				case 4:
				case 7:
					// Updates the label with the remainder for this type before paying;
					// updatePayButtonText reads currentGroup's name, so a channel must be selected
					// by now.
					updatePayButtonText();
					paymodeDispatcher.payWithChannel(currentGroup);
					break;
				}
			}

		});

		voucherLayout = rootView.findViewById(ResourceHelper.getId(this.context, "bdp_voucher_layout"));
		// Tapping the voucher row asks the change-view listener to open the voucher list.
		voucherLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoVoucherView();
			}
		});

		firstPaymodeView = rootView.findViewById(ResourceHelper.getId(this.context, "bdp_paymod_first"));
		// Each slot click first moves the selection, then relabels the button, because the label
		// includes the selected channel's name.
		firstPaymodeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectFirstPaymode();
				updatePayButtonState();
			}
		});

		secondPaymodeView = rootView.findViewById(ResourceHelper.getId(this.context, "bdp_paymod_second"));
		secondPaymodeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectSecondPaymode();
				updatePayButtonState();
			}
		});

		morePaymodeView = rootView.findViewById(ResourceHelper.getId(this.context, "bdp_paymod_more"));
		// The "more" slot opens the other-channel list and passes the current channel so it can be
		// shown as selected.
		morePaymodeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoOtherPaymodView(currentGroup);
			}
		});

		// Both slots inflate the same item layout, so the same ids are looked up under
		// firstPaymodeView and secondPaymodeView separately.
		firstPaymentText = (TextView) firstPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_tv_payment_text"));
		firstPaymentIcon = (ImageView) firstPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_iv_payment_icon"));
		firstSelectIcon = (ImageView) firstPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_iv_paymod_icon_select"));
		firstBackground = firstPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_rl_paymod_bg"));
		firstMarkIcon = (ImageView) firstPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_paycenter_iv_payment_ic_mark"));
		firstOfferDesc = (TextView) firstPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_paycenter_tv_specialofferdesc_text"));

		secondPaymentText = (TextView) secondPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_tv_payment_text"));
		secondPaymentIcon = (ImageView) secondPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_iv_payment_icon"));
		secondSelectIcon = (ImageView) secondPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_iv_paymod_icon_select"));
		secondBackground = secondPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_rl_paymod_bg"));

		secondMarkIcon = (ImageView) secondPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_paycenter_iv_payment_ic_mark"));
		secondOfferDesc = (TextView) secondPaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_paycenter_tv_specialofferdesc_text"));

		// The "more" slot reuses that item layout but never shows a selection mark or background,
		// and shows a fixed prompt string.
		morePaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_iv_paymod_icon_select")).setVisibility(View.INVISIBLE);
		morePaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_rl_paymod_bg")).setBackgroundResource(ResourceHelper.getColorId(this.context, "bdp_transparent"));
		morePaymodeText = (TextView) morePaymodeView.findViewById(ResourceHelper.getId(this.context, "bdp_tv_payment_text"));
		morePaymodeText.setText(ResourceHelper.getStringId(this.context, "bdp_paycenter_recommend_pay_other_mode_select"));

		payChannelLayout = (LinearLayout) rootView.findViewById(ResourceHelper.getId(this.context, "bdp_pay_channel_layout"));
		voucherReduceText = (TextView) rootView.findViewById(ResourceHelper.getId(this.context, "bdp_voucher_reduce"));
		voucherTitleText = (TextView) rootView.findViewById(ResourceHelper.getId(this.context, "bdp_voucher_title"));
	}

	/**
	 * Selects and highlights the first slot; when firstChannel is null, setmCurrentGroup does
	 * nothing and currentGroup keeps its old value.
	 */
	private void selectFirstPaymode() {
		setmCurrentGroup(firstChannel);
		if (firstChannel != null) {
			firstSelectIcon.setVisibility(View.VISIBLE);
			firstBackground.setBackgroundResource(ResourceHelper.getDrawableId(context, "bdp_bg_pay_mod_round"));
		}
		// With no second channel, the second and "more" slots become INVISIBLE, which hides them
		// but keeps their space in the layout.
		if (secondChannel != null) {
			secondPaymodeView.setVisibility(View.VISIBLE);
			morePaymodeView.setVisibility(View.VISIBLE);
			secondSelectIcon.setVisibility(View.INVISIBLE);
			secondBackground.setBackgroundResource(ResourceHelper.getColorId(context, "bdp_transparent"));
		} else {
			secondPaymodeView.setVisibility(View.INVISIBLE);
			morePaymodeView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Does nothing when there is no second channel, so the current selection stays as it is.
	 */
	private void selectSecondPaymode() {
		if (secondChannel != null) {
			setmCurrentGroup(secondChannel);
			firstSelectIcon.setVisibility(View.INVISIBLE);
			firstBackground.setBackgroundResource(ResourceHelper.getDrawableId(context, "bdp_transparent"));
			secondSelectIcon.setVisibility(View.VISIBLE);
			secondBackground.setBackgroundResource(ResourceHelper.getDrawableId(context, "bdp_bg_pay_mod_round"));
		}
	}

	/**
	 * Removes both selection marks; setPayChannelEnable calls this when the channel area is greyed
	 * out for account-only pay types.
	 */
	private void clearPaymodeSelection() {
		firstSelectIcon.setVisibility(View.INVISIBLE);
		firstBackground.setBackgroundResource(ResourceHelper.getDrawableId(context, "bdp_transparent"));
		secondSelectIcon.setVisibility(View.INVISIBLE);
		secondBackground.setBackgroundResource(ResourceHelper.getDrawableId(context, "bdp_transparent"));
	}

	/**
	 * Resets the voucher state, then the kudian state, then refreshes, in that order.
	 */
	private void refreshViews() {
		resetVoucherState();
		resetKudianState();
		refreshState();
	}

	public void onPayTypeChanged(int payType) {
	}

	@Override
	public void onClick(View v) {
		// A click that ClickUtils.isValidClick rejects is ignored before any view is matched.
		if (!ClickUtils.isValidClick()) {
			return;
		}

		if (v == firstCheckRow) {
			// A row click toggles its checkbox; for the second and third rows it also clicks the
			// row's target view, so the row and its target act as one control.
			firstCheckBox.toggle();
		} else if (v == secondCheckRow) {
			secondCheckBox.toggle();
			secondCheckTarget.performClick();
		} else if (v == thirdCheckRow) {
			thirdCheckBox.toggle();
			thirdCheckTarget.performClick();
		} else if (v == bottomPanel) {
			// The bottom panel returns the UI to type 0 and then resets the check state.
			setUIType(0);
			resetUIState();
		} else if (v == secondCheckTarget || v == thirdCheckTarget) {
		} else if (v == secondCheckIcon) {
			// Icon clicks are forwarded to the row or panel they belong to, so they behave exactly
			// like tapping that row.
			secondCheckRow.performClick();
		} else if (v == thirdCheckIcon) {
			thirdCheckRow.performClick();
		} else if (v == bottomPanelIcon) {
			bottomPanel.performClick();
		} else if (v == confirmButton) {
			// The confirm button uses the same values as the pay button's account-only path.
			dispatchEnoughPay(payViewDispatcher.getPayType(), payViewDispatcher.getSelectedVoucher(), payViewDispatcher.getSelectedKudian(), payViewDispatcher.getPayAmount());
		}
	}

	@Override
	public synchronized void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	private synchronized void resetUIState() {
	}

	/**
	 * Each apply method below sets one fixed combination of the three checkboxes and the two
	 * panels; extraPanel is null-checked but bottomPanel is not, so bottomPanel must be set before
	 * any of them runs.
	 */
	private void applyNoneCheckState() {
		firstCheckBox.setChecked(false);
		secondCheckBox.setChecked(false);
		thirdCheckBox.setChecked(false);
		if (extraPanel != null) {
			extraPanel.setVisibility(View.GONE);
		}
		bottomPanel.setVisibility(View.GONE);
	}

	private void applyFirstCheckState() {
		firstCheckBox.setChecked(true);
		secondCheckBox.setChecked(false);
		thirdCheckBox.setChecked(false);
		if (extraPanel != null) {
			extraPanel.setVisibility(View.GONE);
		}
		bottomPanel.setVisibility(View.VISIBLE);

	}

	/**
	 * The "WithExtra" variants show extraPanel, hide bottomPanel and relabel the pay button, but
	 * the relabel happens only when extraPanel exists.
	 */
	private void applyFirstCheckWithExtra() {
		firstCheckBox.setChecked(true);
		secondCheckBox.setChecked(false);
		thirdCheckBox.setChecked(false);
		if (extraPanel != null) {
			extraPanel.setVisibility(View.VISIBLE);
			updatePayButtonText();
		}
		bottomPanel.setVisibility(View.GONE);
	}

	private void applySecondCheckState() {
		firstCheckBox.setChecked(false);
		secondCheckBox.setChecked(true);
		thirdCheckBox.setChecked(false);
		if (extraPanel != null) {
			extraPanel.setVisibility(View.GONE);
		}
		bottomPanel.setVisibility(View.VISIBLE);
	}

	private void applyThirdCheckState() {
		firstCheckBox.setChecked(false);
		secondCheckBox.setChecked(false);
		thirdCheckBox.setChecked(true);
		if (extraPanel != null) {
			extraPanel.setVisibility(View.GONE);
		}
		bottomPanel.setVisibility(View.VISIBLE);
	}

	private void applySecondCheckWithExtra() {
		firstCheckBox.setChecked(false);
		secondCheckBox.setChecked(true);
		thirdCheckBox.setChecked(false);
		if (extraPanel != null) {
			extraPanel.setVisibility(View.VISIBLE);
			updatePayButtonText();
		}
		bottomPanel.setVisibility(View.GONE);
	}

	private void applyThirdCheckWithExtra() {
		firstCheckBox.setChecked(false);
		secondCheckBox.setChecked(false);
		thirdCheckBox.setChecked(true);
		if (extraPanel != null) {
			extraPanel.setVisibility(View.VISIBLE);
			updatePayButtonText();
		}
		bottomPanel.setVisibility(View.GONE);
	}

	/**
	 * The only states with two boxes checked are first with second and first with third; second
	 * with third never occurs together.
	 */
	private void applyFirstAndSecondCheck() {
		firstCheckBox.setChecked(true);
		secondCheckBox.setChecked(true);
		thirdCheckBox.setChecked(false);
		if (extraPanel != null) {
			extraPanel.setVisibility(View.GONE);
		}
		bottomPanel.setVisibility(View.VISIBLE);
	}

	private void applyFirstAndThirdCheck() {
		firstCheckBox.setChecked(true);
		secondCheckBox.setChecked(false);
		thirdCheckBox.setChecked(true);
		if (extraPanel != null) {
			extraPanel.setVisibility(View.GONE);
		}
		bottomPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike closeListViews, this also hides the panels first and refreshes the state once the
	 * lists are dismissed.
	 */
	public void closePopupsAndReset() {
		hideAllPanels();
		if (voucherListView != null && voucherListView.isShowing()) {
			voucherListView.dismiss();
		}
		if (kudianListView != null && kudianListView.isShowing()) {
			kudianListView.dismiss();
		}
		refreshState();
	}

	public void closeListViews() {
		if (voucherListView != null && voucherListView.isShowing()) {
			voucherListView.dismiss();
		}
		if (kudianListView != null && kudianListView.isShowing()) {
			kudianListView.dismiss();
		}
	}

	private void hideAllPanels() {
	}

	/**
	 * Call setPreUIType first; otherwise preUIType keeps its default of 0.
	 */
	public void restorePreUIType() {
		setUIType(getPreUIType());
	}

	public int getPreUIType() {
		return preUIType;
	}

	public void setPreUIType(int preUIType) {
		this.preUIType = preUIType;
	}

	private void showFirstPanel() {

	}

	private void hideFirstPanel() {

	}

	private void showSecondPanel() {

	}

	private void hideSecondPanel() {

	}

	private void showThirdPanel() {

	}

	public void refreshState() {

	}

	private void resetVoucherState() {
	}

	private void resetKudianState() {
	}

	public void onPayStart() {
	}

	public void onPayPause() {
	}

	private void setVoucherEnabled(boolean e) {
	}

	private void setKudianEnabled(boolean e) {
	}

	private void setUIType(int type) {
	}

	public void onPayResume() {
	}

	public void onPayDestroy() {
	}

	public void onPayStop() {
	}

	public void onPayRestart() {
	}

	/**
	 * Returns true only when both the button and the checked value match the previous call;
	 * otherwise it records the new pair and returns false. Example: (A, true) gives false, a
	 * second (A, true) gives true, then (A, false) gives false.
	 */
	private boolean isSameCheckState(CompoundButton v, boolean isChecked) {
		if (lastCheckedButton == v && lastChecked == isChecked) {
			return true;
		}

		lastCheckedButton = v;
		lastChecked = isChecked;

		return false;
	}

	private void bindData() {
		// The header is filled only when the dispatcher has order info; otherwise the goods name
		// and money views keep their layout text.
		if (paymodeDispatcher.hasOrderInfo()) {
			goodsNameView.setText(paymodeDispatcher.getGoodsName());
			String money = String.format(ResourceUtils.getString(context, "bdp_paycenter_order_list_recharge_money"), paymodeDispatcher.getPayMoney());
			payMoneyView.setText(money);
		}

		channelGroup = paymodeDispatcher.getPayChannelGroup();
		// firstChannel is set only when the list has at least one entry and secondChannel only
		// when it has at least two; a null or empty list leaves both slots as inflated.
		channelList = channelGroup.getChannels();
		if (channelList != null && channelList.size() > 0) {
			firstChannel = channelList.get(0);
		}
		if (firstChannel != null) {
			// A non-zero mark type shows the promotion mark and the offer text; type 0 hides only
			// the mark, leaving firstOfferDesc as it is.
			if (firstChannel.getMarkType() != 0) {
				firstMarkIcon.setImageResource(PayChannelUtils.getMarkIconResId(getContext(), firstChannel));
				firstMarkIcon.setVisibility(VISIBLE);
				firstOfferDesc.setText(firstChannel.getSpecialOfferDesc());
				firstOfferDesc.setVisibility(VISIBLE);
			} else {
				firstMarkIcon.setVisibility(GONE);
			}
			// The channel id is mapped to a drawable name by PayChannelUtils.getIconName, and that
			// name is then resolved to a resource id.
			firstPaymentIcon.setImageResource(ResourceHelper.getDrawableId(context, PayChannelUtils.getIconName(firstChannel.getChannelId())));
			firstPaymentText.setText(firstChannel.getName());

		}

		if (channelList != null && channelList.size() > 1) {
			secondChannel = channelList.get(1);
		}
		if (secondChannel != null) {
			// 设置营销信息
			if (secondChannel.getMarkType() != 0) {
				secondMarkIcon.setImageResource(PayChannelUtils.getMarkIconResId(getContext(), secondChannel));
				secondMarkIcon.setVisibility(VISIBLE);
				secondOfferDesc.setText(secondChannel.getSpecialOfferDesc());
				secondOfferDesc.setVisibility(VISIBLE);
			} else {
				secondMarkIcon.setVisibility(GONE);
				secondOfferDesc.setVisibility(GONE);
			}
			secondPaymentIcon.setImageResource(ResourceHelper.getDrawableId(context, PayChannelUtils.getIconName(secondChannel.getChannelId())));
			secondPaymentText.setText(secondChannel.getName());
		}

		availableVoucherCount = 0;
		// getVouchers must return a non-null list, because the loop below walks it directly.
		vouchers = payViewDispatcher.getVouchers();
		for (Voucher v : vouchers) {
			// The isEmpty check comes first so that a null status is skipped instead of calling
			// equals on it. Example: statuses "0", "1", null and "0" give availableVoucherCount 2.
			if (!TextUtils.isEmpty(v.getStatus()) && v.getStatus().equals("0")) {
				availableVoucherCount++;
			}
		}

		// Selects the first slot before labelling the button, because the label can include
		// currentGroup's name. payChannelEnabled is still false here, so for the channel pay types
		// updatePayButtonState selects the first slot again through setPayChannelEnable.
		selectFirstPaymode();
		updatePayButtonState();

	}

	/**
	 * The label is the "use" string, then the current channel's name, then the formatted amount to
	 * add; the amount comes from getOtherPayAmount for type 2, getVoucherOtherPayAmount for type 4
	 * and getMergeOtherPayAmount for type 7, and any other type leaves the text unchanged.
	 */
	private void updatePayButtonText() {
		String toUse = ResourceUtils.getString(getContext(), "bdp_paycenter_string_use");
		if (paymodeDispatcher.getAccountAmountPayDispatcher().getPayViewDispatcher().getPayType() == 2) {
			String addedPay = getContext().getString(ResourceHelper.getStringId(getContext(), "bdp_paycenter_add_amount_pay"), paymodeDispatcher.getAccountAmountPayDispatcher().getPayViewDispatcher().getOtherPayAmount());
			StringBuffer sb = new StringBuffer(toUse).append(currentGroup.getName()).append(addedPay);
			payButton.setText(sb.toString());
		} else if (paymodeDispatcher.getAccountAmountPayDispatcher().getPayViewDispatcher().getPayType() == 4) {
			String addedPay = getContext().getString(ResourceHelper.getStringId(getContext(), "bdp_paycenter_add_amount_pay"), payViewDispatcher.getVoucherOtherPayAmount());
			StringBuffer sb = new StringBuffer(toUse).append(currentGroup.getName()).append(addedPay);
			payButton.setText(sb.toString());
		} else if (paymodeDispatcher.getAccountAmountPayDispatcher().getPayViewDispatcher().getPayType() == 7) {
			String addedPay = getContext().getString(ResourceHelper.getStringId(getContext(), "bdp_paycenter_add_amount_pay"), payViewDispatcher.getMergeOtherPayAmount());
			StringBuffer sb = new StringBuffer(toUse).append(currentGroup.getName()).append(addedPay);
			payButton.setText(sb.toString());
		}
	}

	/**
	 * Maps each account pay type to one FixPayListener callback: 1 pays with bean balance only, 3
	 * with a voucher, 5 merges bean balance and voucher, 6 pays with kudian, 8 merges bean balance
	 * and kudian. The amount argument is used only by the two merge types, and types 0, 2, 4 and 7
	 * fall through with no call.
	 */
	public void dispatchEnoughPay(int payType, Voucher voucher, Kudian kudian, long kudianAmount) {
		switch (payType) {
		case 1:
			payDispatcher.getFixPayListener().onFixBaiduBeanEnoughPay();
			break;
		case 3:
			payDispatcher.getFixPayListener().onFixVoucherEnoughPay(voucher);
			break;
		case 5:
			payDispatcher.getFixPayListener().onFixBaiduBeanVoucherMergePay(voucher, kudianAmount);
			break;
		case 6:
			payDispatcher.getFixPayListener().onFixKudianEnoughPay(kudian);
			break;
		case 8:
			payDispatcher.getFixPayListener().onFixBaiduBeanKudianMergePay(kudian, kudianAmount);
			break;
		}
	}

	/**
	 * Stores the listener in the public payButtonClickListener field.
	 */
	public void setOnPayButtonClickListener(OnPayButtonClickListener listener) {
		this.payButtonClickListener = listener;
	}

	/**
	 * rootView is inflated by the constructor, so this normally returns it at once.
	 */
	public View getView() {
		if (rootView == null) {
			initViews();
		}
		return rootView;
	}

	/**
	 * This and the two navigation methods below forward straight to the OnChangeViewListener given
	 * to the constructor, which must not be null.
	 */
	@Override
	public void gotoVoucherView() {
		changeViewListener.gotoVoucherView();
	}

	@Override
	public void gotoOtherPaymodView(PayChannel cashierGroup) {
		changeViewListener.gotoOtherPaymodView(cashierGroup);
	}

	public PayChannel getmCurrentGroup() {
		return currentGroup;
	}

	/**
	 * Does nothing, not even updating currentGroup, while firstChannel is null; currentGroup must
	 * be non-null because its id is compared. A channel that matches neither slot takes over the
	 * first slot, with its icon, name, mark and offer text, and is highlighted there. Example:
	 * with slots A and B, choosing C from the other-channel list shows C in the first slot while B
	 * stays second.
	 */
	public void setmCurrentGroup(PayChannel currentGroup) {
		if (firstChannel != null) {
			if (firstChannel.getChannelId().equals(currentGroup.getChannelId())) {
				firstSelectIcon.setVisibility(View.VISIBLE);
				firstBackground.setBackgroundResource(ResourceHelper.getDrawableId(context, "bdp_bg_pay_mod_round"));
				secondSelectIcon.setVisibility(View.INVISIBLE);
				secondBackground.setBackgroundResource(ResourceHelper.getColorId(context, "bdp_transparent"));
			} else if (secondChannel.getChannelId().equals(currentGroup.getChannelId())) {
				firstSelectIcon.setVisibility(View.INVISIBLE);
				firstBackground.setBackgroundResource(ResourceHelper.getDrawableId(context, "bdp_transparent"));
				secondSelectIcon.setVisibility(View.VISIBLE);
				secondBackground.setBackgroundResource(ResourceHelper.getDrawableId(context, "bdp_bg_pay_mod_round"));
			} else {
				this.firstChannel = currentGroup;
				if (currentGroup.getMarkType() != 0) {
					firstMarkIcon.setImageResource(PayChannelUtils.getMarkIconResId(getContext(), currentGroup));
					firstMarkIcon.setVisibility(VISIBLE);
				} else {
					firstMarkIcon.setVisibility(GONE);
				}
				firstPaymentIcon.setImageResource(ResourceHelper.getDrawableId(context, PayChannelUtils.getIconName(currentGroup.getChannelId())));
				firstPaymentText.setText(currentGroup.getName());
				firstOfferDesc.setText(currentGroup.getSpecialOfferDesc());

				firstSelectIcon.setVisibility(View.VISIBLE);
				firstBackground.setBackgroundResource(ResourceHelper.getDrawableId(context, "bdp_bg_pay_mod_round"));
				secondSelectIcon.setVisibility(View.INVISIBLE);
				secondBackground.setBackgroundResource(ResourceHelper.getColorId(context, "bdp_transparent"));
			}
			// Assigned after the views are updated, so currentGroup always names the slot that is
			// highlighted.
			this.currentGroup = currentGroup;
		}
	}

	public Voucher getmCurrentVoucher() {
		return currentVoucher;
	}

	public void setmCurrentVoucher(Voucher currentVoucher) {
		this.currentVoucher = currentVoucher;

		if (this.currentVoucher != null) {
			// The generic reduce text is set first; the rebate and discount branches below
			// overwrite it, and a rebate type other than 0 or 1 keeps this generic text.
			voucherReduceText.setText(String.format(ResourceUtils.getString(context, "bdp_paycenter_pay_voucher_reduce"), String.valueOf(this.currentVoucher.getAmount())));
			voucherTitleText.setVisibility(GONE);
			Voucher.VoucherType type = this.currentVoucher.getType();
			if (type == Voucher.VoucherType.Rebate_Voucher) { // 返利券
				int rebateType = this.currentVoucher.getRebateType();
				voucherTitleText.setVisibility(VISIBLE);
				voucherReduceText.setTextColor(Color.parseColor("#ff0000"));
				// Rebate type 0 titles the voucher by a fixed value and type 1 by a percentage;
				// both show the rebate as an amount.
				if (rebateType == 0) {
					voucherTitleText.setText(this.currentVoucher.getValue() + "元返利优惠券");
					voucherReduceText.setText("优惠券可返" + this.currentVoucher.getAmount() + "元");
				} else if (rebateType == 1) {
					voucherTitleText.setText(this.currentVoucher.getValue() + "%返利优惠券");
					voucherReduceText.setText("优惠券可返" + this.currentVoucher.getAmount() + "元");
				}
			} else if (type == Voucher.VoucherType.Discount_Voucher) {
				voucherTitleText.setVisibility(VISIBLE);
				voucherReduceText.setTextColor(Color.parseColor("#ff0000"));
				// Example: a discount voucher with value 9 and amount 5 gets the title "9折优惠券" and
				// the reduce text "优惠券抵扣5元".
				voucherTitleText.setText(this.currentVoucher.getValue() + "折优惠券");
				voucherReduceText.setText("优惠券抵扣" + this.currentVoucher.getAmount() + "元");
			} else {
				voucherTitleText.setVisibility(View.GONE);
				voucherReduceText.setTextColor(Color.parseColor("#000000"));
			}

			// Tells the dispatcher which kind of voucher is in use: 1 for a Baidu coin voucher, 2
			// for any other type, and 0 when none is selected.
			if (this.currentVoucher.getType() == Voucher.VoucherType.Baidu_coin_Voucher) {
				payViewDispatcher.setVoucherType(1);
			} else {
				payViewDispatcher.setVoucherType(2);
			}
		} else {
			voucherTitleText.setVisibility(View.GONE);
			// With no voucher selected, the row shows how many are usable. Example:
			// availableVoucherCount 3 shows "3 张可用" in red, while 0 shows the no-voucher text in
			// black.
			if (availableVoucherCount == 0) {
				voucherReduceText.setTextColor(Color.parseColor("#000000"));
				voucherReduceText.setText("无可用优惠券");
			} else {
				voucherReduceText.setTextColor(Color.parseColor("#ff0000"));
				voucherReduceText.setText(availableVoucherCount + " " + "张可用");
			}

			payViewDispatcher.setVoucherType(0);
		}
		// The button is relabelled after the voucher type has been passed on, so the label follows
		// the dispatcher's current pay type.
		updatePayButtonState();
	}

	/**
	 * Channel pay types (0, 2, 4, 7) enable the channel area. Account-only types (1, 3, 6) grey it
	 * out and drop the selection marks. Types 5 and 8 leave both the button and the channel area
	 * unchanged. Cases 2, 4 and 7 need a non-null currentGroup.
	 */
	public void updatePayButtonState() {
		switch (payViewDispatcher.getPayType()) {
		case 0:
			setPayChannelEnable(true);
			String toUse11 = ResourceUtils.getString(getContext(), "bdp_paycenter_string_use");
			String addedPay11 = getContext().getString(ResourceHelper.getStringId(getContext(), "bdp_paycenter_add_amount_pay"), paymodeDispatcher.getAccountAmountPayDispatcher().getPayViewDispatcher().getOrderAmount());
			// Type 0 uses the full order amount and allows a null currentGroup, in which case the
			// channel name is left out.
			StringBuffer sb11 = new StringBuffer(toUse11).append(currentGroup == null ? "" : currentGroup.getName()).append(addedPay11);
			payButton.setText(sb11.toString());
			break;
		case 1:
			setPayChannelEnable(false);
			// Type 1 uses the balance-card string with the order amount and no channel name,
			// because no channel is involved.
			String toUse = ResourceUtils.getString(getContext(), "bdp_paycenter_baidu_balance_card");
			String addedPay = getContext().getString(ResourceHelper.getStringId(getContext(), "bdp_paycenter_add_amount_pay"), paymodeDispatcher.getAccountAmountPayDispatcher().getPayViewDispatcher().getOrderAmount());
			StringBuffer sb = new StringBuffer(toUse).append(addedPay);
			payButton.setText(sb.toString());
			break;
		case 2:
		case 4:
		case 7:
			setPayChannelEnable(true);
			updatePayButtonText();
			break;
		case 3:
		case 6:
			setPayChannelEnable(false);
			// Types 3 and 6 share the voucher label and the order amount.
			String toUse1 = ResourceUtils.getString(getContext(), "bdp_paycenter_string_use_voucher");
			String addedPay1 = getContext().getString(ResourceHelper.getStringId(getContext(), "bdp_paycenter_add_amount_pay"), paymodeDispatcher.getAccountAmountPayDispatcher().getPayViewDispatcher().getOrderAmount());
			StringBuffer sb1 = new StringBuffer(toUse1).append(addedPay1);
			payButton.setText(sb1.toString());
			break;
		}
	}

	/**
	 * Enabling the area turns its background white; disabling it turns the background grey and
	 * removes the selection marks. Only a change from disabled to enabled selects the first slot
	 * again, so repeated enables keep whatever the user picked. Example: going from type 3 to type
	 * 0 changes payChannelEnabled from false to true, which selects and highlights the first slot.
	 */
	private void setPayChannelEnable(boolean enable) {
		if (enable) {
			payChannelLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {
			payChannelLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
			clearPaymodeSelection();
		}
		if (!payChannelEnabled && enable) {
			selectFirstPaymode();
		}
		payChannelEnabled = enable;
		// All three slots, including "more", accept clicks only while the area is enabled.
		firstPaymodeView.setClickable(enable);
		secondPaymodeView.setClickable(enable);
		morePaymodeView.setClickable(enable);
	}

	@Override
	public void gotoCashierView(Voucher selectVoucher, PayChannel selectChannel) {
		changeViewListener.gotoCashierView(selectVoucher, selectChannel);
	}

	public void changPayWayToOtherpayView() {

	}
}
