/*
 * Builds and drives the voucher picker of the account-amount pay flow: it inflates a list layout,
 * fills it from the dispatcher's voucher list through an inner adapter, and keeps the chosen
 * voucher in step with the dispatcher. Item taps toggle the selection, refresh the rows and hand
 * the result to the change-view listener so the cashier view is shown again. When nothing has been
 * picked, a default is chosen from the list by whether a voucher is required and by comparing the
 * remaining amount with the rebate amount. The adapter reads the shared list and selection on each
 * bind, so every change to them must be followed by notifyDataSetChanged.
 */
package com.baidu.platformsdk.pay.cashier.accountamount;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.platformsdk.account.LoginDKViewController;
import com.baidu.platformsdk.controller.ViewController;
import com.baidu.platformsdk.pay.cashier.PaymodeViewController;
import com.baidu.platformsdk.pay.coder.Voucher;
import com.baidu.platformsdk.resource.ResourceHelper;
import com.baidu.platformsdk.utils.ResourceUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class VoucherViewController implements View.OnClickListener {

	private Context context;
	private ViewController controller;
	/**
	 * Replaced in initView by the list the dispatcher returns, so the adapter, the click handler
	 * and updateVouchers all work on that same list object rather than on this initial empty one.
	 */
	private List<Voucher> vouchers = new ArrayList<Voucher>();
	/**
	 * Local copy of the selection; setSelectedVoucher writes it and the dispatcher's copy together
	 * so the two stay equal. Rows compare against this field by identity to pick the selected
	 * style.
	 */
	private Voucher selectedVoucher;

	private View rootView;
	private ListView listView;
	private VoucherAdapter adapter;
	private LinearLayout emptyView;

	private long lastClickTime;
	private long lastUpdateTime;

	private AccountAmountPayViewDispatcher dispatcher;
	/**
	 * 切换界面监听器
	 */
	private PaymodeViewController.OnChangeViewListener changeViewListener;

	/**
	 * The view is built right away, so the controller must already have a context and the
	 * dispatcher must be able to return its voucher list.
	 */
	public VoucherViewController(ViewController controller,
			AccountAmountPayViewDispatcher dispatcher,
			PaymodeViewController.OnChangeViewListener changeViewListener) {
		super();
		this.controller = controller;
		this.dispatcher = dispatcher;
		this.changeViewListener = changeViewListener;

		initView();
	}

	/**
	 * Inflates a fresh root view and adapter on each call. It runs from the constructor and again
	 * from getRootView, so any earlier root view and its list are dropped. The empty placeholder
	 * is shown or hidden only here, from the list size at that moment.
	 */
	private void initView() {
		context = controller.getContext();
		rootView = LayoutInflater.from(context).inflate(
				ResourceHelper.getLayoutId(context, "bdp_controller_voucher_list"),
				null);

		listView = (ListView) rootView.findViewById(ResourceHelper.getId(context,
				"bdp_lv_vocher"));

		vouchers = dispatcher.getVouchers();
		adapter = new VoucherAdapter();
		listView.setAdapter(adapter);

		emptyView = (LinearLayout) rootView.findViewById(ResourceHelper.getId(
				context, "bdp_vocher_package_nothing"));
		if (vouchers.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
									final int position, long id) {
				// Guards against taps while the list is missing or empty.
				if (vouchers == null || vouchers.isEmpty()) {
					return;
				}
				Voucher voucher = vouchers.get(position);
				// Vouchers flagged "1" are disabled and ignore taps.
				if ("1".equals(voucher.getDisabledFlag())) {
					return;
				}
				Voucher currentSelectedVoucher = dispatcher.getSelectedVoucher();
				// Tapping the voucher the dispatcher already holds clears the selection, so a
				// second tap deselects it; the cashier view then receives null instead of a
				// voucher.
				if (currentSelectedVoucher != null
						&& currentSelectedVoucher.equals(voucher)) {
					setSelectedVoucher(null);
					adapter.notifyDataSetChanged();
					if (changeViewListener != null) {
						changeViewListener.gotoCashierView(null, null);
					}

				} else {
					// Any other enabled voucher becomes the selection and is passed on to the
					// cashier view.
					setSelectedVoucher(voucher);
					adapter.notifyDataSetChanged();
					if (changeViewListener != null) {
						changeViewListener.gotoCashierView(getSelectedVoucher(), null);
					}

				}
			}

		});
		setupListeners();
	}

	/**
	 * 刷新界面
	 */
	private void refreshLoginAdapter() {
		if (controller instanceof LoginDKViewController) {
			((LoginDKViewController) controller).refreshAdapter();
		}
	}

	/**
	 * Rebuilds the whole view before returning it, so the list reflects whatever the dispatcher
	 * holds at this moment.
	 */
	public View getRootView() {
		initView();
		return rootView;
	}

	/**
	 * 根据数额的字符动态的调整字体大小
	 */
	private int getAmountTextSize(String text, TextView unitText) {
		// Size falls as the string grows, and a dot counts as narrow. For example, "1.5" gets 30
		// while "100" gets 24, and "12.5" gets 24 while "1000" gets 22. Strings longer than seven
		// characters all get 11, and an empty string falls through to 32. The unit view argument
		// is not read.
		int textLen = text.length();

		if (!TextUtils.isEmpty(text)) {
			if (textLen == 1) {
				return 36;
			} else if (textLen == 2) {
				return 30;
			} else if (textLen == 3) {
				if (text.contains(".")) {
					return 30;
				} else {
					return 24;
				}
			} else if (textLen == 4) {
				if (text.contains(".")) {
					return 24;
				} else {
					return 22;
				}
			} else if (textLen == 5) {
				return 20;
			} else if (textLen == 6) {
				return 18;
			} else if (textLen == 7) {
				return 15;
			} else if (textLen > 7) {
				return 11;
			}

		}
		return 32;
	}

	public Voucher getSelectedVoucher() {
		return selectedVoucher;
	}

	/**
	 * Lazily picks a default when nothing is selected and pushes it to the dispatcher. If the
	 * default is null, the field stays null, so the next call runs the choice again.
	 */
	public Voucher getSelectedOrDefaultVoucher() {
		if (selectedVoucher == null) {
			selectedVoucher = chooseDefaultVoucher();
			setSelectedVoucher(selectedVoucher);
		}

		return selectedVoucher;
	}

	private Voucher chooseDefaultVoucher() {
		Voucher voucher = null;

		// A missing or empty list yields no default.
		if (vouchers == null || vouchers.isEmpty()) {
			return null;
		}
		
		// When no voucher is required, the first voucher is offered, but nothing is selected if it
		// is disabled.
		if (!dispatcher.isVoucherRequired()) {
			voucher = getFirstVoucher(vouchers);
			if (voucher == null) {
				return getFirstListVoucher();
			} else {
				if (voucher.getDisabledFlag().equals("1")) {// 第一张抵扣券不可用，不选择
					return null;
				}
			}
		} else if (dispatcher.isVoucherRequired() && dispatcher.hasRebateVoucher()) {
			// 取列表第1个，按剩余金额与返利金额决定选它还是列表第一张
			voucher = vouchers.size() > 1 ? vouchers.get(1) : null;
			// The candidate is the second entry. With only one voucher, or with a disabled
			// candidate, the first entry is used instead.
			if (voucher == null) {
				return getFirstListVoucher();
			} else {
				if (voucher.getDisabledFlag().equals("1")) {// 不可用，选择列表第一张
					return getFirstListVoucher();
				}
			}
			// Both amounts come from the dispatcher and may be negative; the four sign cases below
			// decide between the candidate and the first entry.
			long leftamount = dispatcher.getLeftAmount();
			long rebatemoney = dispatcher.getRebateAmount(voucher);

			// Both non-negative: the candidate wins unless the remainder is below the rebate. For
			// example, left 50 and rebate 80 gives the first entry, while left 100 and rebate 80
			// gives the candidate.
			if (leftamount >= 0 && rebatemoney >= 0) {
				if (leftamount < rebatemoney) {// 剩余金额小于返利金额，选择列表第一张
					return getFirstListVoucher();
				} else {
					return voucher;
				}
			} else if (leftamount >= 0 && rebatemoney < 0) {
				if (leftamount == 0) {// 剩余金额为0，选择列表第一张
					return getFirstListVoucher();
				} else {
					return voucher;
				}
			} else if (leftamount < 0 && rebatemoney >= 0) {
				if (rebatemoney == 0) {// 返利为0，选择该券
					return voucher;
				} else {
					return getFirstListVoucher();
				}
			} else if (leftamount < 0 && rebatemoney < 0) {
				// Both negative: left -3 against rebate -5 gives the first entry, while left -5
				// against rebate -3 gives the candidate.
				if (leftamount > rebatemoney) {
					return getFirstListVoucher();
				} else {
					return voucher;
				}
			}

		} else if (dispatcher.isVoucherRequired()) {
			return getFirstListVoucher();
		}

		return voucher;
	}

	/**
	 * 返回给定列表中的第一张抵扣券
	 */
	private Voucher getFirstVoucher(List<Voucher> vouchers) {
		return vouchers.get(0);
	}

	/**
	 * 直接返回列表中的第一张抵扣券
	 */
	private Voucher getFirstListVoucher() {
		return vouchers.get(0);
	}

	/**
	 * Single place that changes the selection; it keeps this class and the dispatcher pointing at
	 * the same voucher.
	 */
	public void setSelectedVoucher(Voucher selectedVoucher) {
		this.selectedVoucher = selectedVoucher;
		dispatcher.setSelectedVoucher(selectedVoucher);
	}

	/**
	 * Null or empty input is ignored, so the list cannot be cleared through here, and the empty
	 * placeholder set in initView is not revisited. The contents are copied into the existing
	 * list, so the adapter keeps working on the same object.
	 */
	public void updateVouchers(List<Voucher> vouchers) {
		if (vouchers == null) {
			return;
		}
		if (vouchers.isEmpty()) {
			return;
		}

		this.vouchers.clear();
		this.vouchers.addAll(vouchers);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Finds the selection with indexOf, which uses equals, then resets the adapter before jumping
	 * to that row.
	 */
	public void scrollToSelectedVoucher() {
		if (selectedVoucher != null) {
			int position = vouchers.indexOf(selectedVoucher);
			listView.setAdapter(adapter);
			listView.setSelection(position);
		}
	}

	/**
	 * Binds rows straight from the outer vouchers list and selection, so the counts and row states
	 * it shows are only current after notifyDataSetChanged.
	 */
	private class VoucherAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return vouchers.size();
		}

		@Override
		public Voucher getItem(int position) {
			return vouchers.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are recycled: a new row caches its child views in a ViewHolder tag, and a
			// reused row reads them back. Every branch below resets what it touches, since a
			// reused row still carries the previous voucher's state.
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater
						.from(context)
						.inflate(
								ResourceHelper
										.getLayoutId(context,
												"bdp_paycenter_view_voucher_item_new"),
								null);
				holder = new ViewHolder();
				holder.amountText = (TextView) convertView
						.findViewById(ResourceHelper.getId(context,
								"bdp_pay_voucher_name"));
				holder.expireText = (TextView) convertView
						.findViewById(ResourceHelper.getId(context,
								"bdp_pay_voucher_expire"));
				holder.checkBox = (CheckBox) convertView
						.findViewById(ResourceHelper.getId(context,
								"bdp_voucher_check"));

				holder.backgroundLayout = (RelativeLayout) convertView
						.findViewById(ResourceHelper.getId(context, "rl_voucher_bg"));
				holder.infoLayout = (RelativeLayout) convertView
						.findViewById(ResourceHelper.getId(context, "bdp_rr_voucher_info"));
				holder.titleText = (TextView) convertView
						.findViewById(ResourceHelper.getId(context, "bdp_pay_voucher_title"));
				holder.unitText = (TextView) convertView
						.findViewById(ResourceHelper.getId(context,
								"bdp_pay_voucher_yuan"));
				holder.descText = (TextView) convertView
						.findViewById(ResourceHelper.getId(context,
								"bdp_pay_voucher_des"));
				holder.expireEndText = (TextView) convertView
						.findViewById(ResourceHelper.getId(context,
								"bdp_pay_voucher_expire_end"));
				holder.diffConditionText = (TextView) convertView
						.findViewById(ResourceHelper.getId(context,
								"bdp_pay_voucher_diffConditionMoney"));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Voucher voucher = vouchers.get(position);
			Voucher.VoucherType voucherType = voucher.getType();

			// Default unit text; rebate and discount types overwrite it, and the other types keep
			// it.
			holder.unitText.setText("元");

			if (voucherType == Voucher.VoucherType.Balance_Voucher) {// 代金券
				String amountValue = voucher.getAmount();
				holder.amountText.setTextSize(getAmountTextSize(amountValue,
						holder.unitText));
				holder.amountText.setText(amountValue);
			} else if (voucherType == Voucher.VoucherType.Rebate_Voucher) {// 返利券
				// Sizing uses a leading plus so that the measured length matches the currency sign
				// or percent sign added to the shown text; "5" is sized as "+5", giving 30.
				int rebateType = voucher.getRebateType();
				String thetext = voucher.getAmount();
				holder.amountText.setTextSize(getAmountTextSize("+" + thetext,
						holder.unitText));
				if (rebateType == 0) {// 返利类型，0表示返RMB，1表示百分比
					holder.amountText.setText("" + '\u00A5' + thetext);
					holder.unitText.setText("返");
				} else if (rebateType == 1) {
					holder.amountText.setText(thetext + "%");
					holder.unitText.setText("返");
				}

			} else if (voucherType == Voucher.VoucherType.Discount_Voucher) {// 折扣券
				String amountValue = voucher.getAmount();
				holder.amountText.setTextSize(getAmountTextSize(amountValue,
						holder.unitText));
				holder.amountText.setText(amountValue);
				holder.unitText.setText("折");
			} else {// coin 券
				String amountValue = String.valueOf(voucher.getAmount());
				holder.amountText.setTextSize(getAmountTextSize(amountValue,
						holder.unitText));
				holder.amountText.setText(amountValue);
			}

			String vouchername = voucher.getName();
			// Coin vouchers get a fixed title from resources. Other vouchers are prefixed with one
			// of two resource strings, chosen by the source type, and an empty name leaves the
			// title untouched.
			if (voucherType == Voucher.VoucherType.Baidu_coin_Voucher) {
				holder.titleText.setText(ResourceUtils.getString(context,
						"bdp_paycenter_baidu_balance_card"));

			} else if (!TextUtils.isEmpty(vouchername)) {
				if ("15".equals(voucher.getSourceType())) {// 类型为15时使用kudian前缀
					holder.titleText.setText(ResourceUtils.getString(context,
							"bdp_paycenter_str_kudian") + vouchername);
				} else {
					holder.titleText.setText(ResourceUtils.getString(context,
							"bdp_paycenter_str_voucher") + vouchername);
				}
			}

			// Description, expiry and the expiry-end notice are all hidden for coin vouchers.
			if (TextUtils.isEmpty(voucher.getDescription())
					|| voucherType == Voucher.VoucherType.Baidu_coin_Voucher) {
				holder.descText.setVisibility(View.GONE);
			} else {
				holder.descText.setVisibility(View.VISIBLE);
				holder.descText.setText(voucher.getDescription());
			}

			if (TextUtils.isEmpty(voucher.getExpireDate())
					|| voucherType == Voucher.VoucherType.Baidu_coin_Voucher) {
				holder.expireText.setVisibility(View.GONE);
			} else {
				holder.expireText.setVisibility(View.VISIBLE);
				holder.expireText.setText(context.getString(ResourceHelper.getStringId(
						context, "bdp_paycenter_voucher_expire"),
						voucher.getExpireDate()));
			}

			if ("0".equals(voucher.getExpireEndFlag())
					|| voucherType == Voucher.VoucherType.Baidu_coin_Voucher) {
				holder.expireEndText.setVisibility(View.GONE);
			} else if ("1".equals(voucher.getExpireEndFlag())) {
				holder.expireEndText.setVisibility(View.VISIBLE);
			}

			// 差额条件金额大于0时显示差额提示
			String diffConditionMoney = voucher.getDiffConditionMoney();
			// The hint is shown only for a positive amount parsed with the default locale's number
			// format, while "0" and empty values hide it. The hint text is set even when parsing
			// fails.
			if (!TextUtils.isEmpty(diffConditionMoney)
					&& !diffConditionMoney.equals("0")
					&& voucherType != Voucher.VoucherType.Baidu_coin_Voucher) {
				try {
					if (NumberFormat.getInstance().parse(diffConditionMoney)
							.doubleValue() > 0) {
						holder.diffConditionText.setVisibility(View.VISIBLE);
					} else {
						holder.diffConditionText.setVisibility(View.GONE);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				holder.diffConditionText.setText(String.format(ResourceUtils
						.getString(context, "bdp_paycenter_diffconditionmoney"),
						diffConditionMoney));
			} else {
				holder.diffConditionText.setVisibility(View.GONE);
			}

			// Identity, not equals, decides the selected style. After that, a disabled non-coin
			// voucher gets the grey style, and everything else gets the normal style with the
			// checkbox cleared.
			if (voucher == getSelectedVoucher()) {// 被选中抵用券样式
				holder.backgroundLayout
						.setBackgroundResource(ResourceHelper.getDrawableId(context,
								"bdp_bg_round_voucher_selected"));
				holder.infoLayout.setBackgroundResource(ResourceHelper.getDrawableId(
						context, "bdp_bg_round_voucher_half"));
				holder.amountText.setTextColor(Color.parseColor("#ff9249"));
				holder.unitText.setTextColor(Color.parseColor("#ff9249"));

				holder.checkBox.setChecked(true);
			} else if ("1".equals(voucher.getDisabledFlag())
					&& voucherType != Voucher.VoucherType.Baidu_coin_Voucher) {// 抵用券不可用样式
				holder.backgroundLayout
						.setBackgroundResource(ResourceHelper.getDrawableId(context,
								"bdp_bg_round_voucher_unenable"));
				holder.infoLayout.setBackgroundResource(ResourceHelper.getDrawableId(
						context, "bdp_bg_round_voucher_half_unenable"));
				holder.amountText.setTextColor(Color.parseColor("#999999"));
				holder.unitText.setTextColor(Color.parseColor("#999999"));
				holder.checkBox.setChecked(false);
			} else {
				holder.backgroundLayout.setBackgroundResource(ResourceHelper
						.getDrawableId(context, "bdp_bg_round_voucher"));
				holder.infoLayout.setBackgroundResource(ResourceHelper
						.getDrawableId(context, "bdp_bg_round_voucher_half"));
				holder.amountText.setTextColor(Color.parseColor("#ff9249"));
				holder.unitText.setTextColor(Color.parseColor("#ff9249"));
				holder.checkBox.setChecked(false);
			}

			return convertView;
		}
	}

	/**
	 * Holds the looked-up child views of one row so that rebinding skips repeated view lookups.
	 */
	private class ViewHolder {
		TextView amountText, expireText, unitText, titleText, descText, expireEndText, diffConditionText;
		CheckBox checkBox;
		RelativeLayout backgroundLayout, infoLayout;
	}

	@Override
	public void onClick(View v) {
	}

	private void setupListeners() {
	}

	private void releaseResources() {

	}

	/**
	 * Sets the list height to fit every row plus the dividers between them; for example, three
	 * 100-pixel rows with a 2-pixel divider give 304. Each row is built anew through getView with
	 * no recycled view and measured with unspecified width and height, so the cost grows with the
	 * list.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}
}
