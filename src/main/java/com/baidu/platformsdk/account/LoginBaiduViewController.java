/*
 * Hosts a login screen whose middle area, linView, holds one child page at a time: a login page
 * for type 1, 2 or 3/4, or one of two registration pages. onInitView builds all child controllers,
 * opens the page named by the configured default login type, and wires the header, the icon row
 * and the register link. Each switchTo method then swaps linView's children and updates the title,
 * the icon, the back and close buttons and current_login_type. The icon row offers the login types
 * listed in the configured login order, minus the current one. Registration pages set isCanBack so
 * that onBackPressed returns to the page recorded in current_login_type.
 */
package com.baidu.platformsdk.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platformsdk.account.controller.LoginDKPhoneNewController;
import com.baidu.platformsdk.account.controller.LoginPhoneController;
import com.baidu.platformsdk.account.controller.RegDKPhoneController;
import com.baidu.platformsdk.account.controller.Login91Controller;
import com.baidu.platformsdk.account.controller.LoginDuokuController;
import com.baidu.platformsdk.analytics.TagRecorder;
import com.baidu.platformsdk.analytics.AnalyticsTags;
import com.baidu.platformsdk.resource.ResourceHelper;
import com.baidu.platformsdk.controller.ViewController;
import com.baidu.platformsdk.controller.ViewControllerManager;
import com.baidu.platformsdk.protocol.ConstantSetting;
import com.baidu.platformsdk.utils.EventTracker;

/**
 * 登录百度页面
 */
public class LoginBaiduViewController extends ViewController {
    private ImageView imgBack;              // 后退

    private ImageView imgClose;             // 关闭

    private TextView txtTitle;              // 顶部TextView

    private LinearLayout linView;
    
    private LinearLayout ll_img_arrow;
    
    private LinearLayout ll_other_login;

    private TextView tv_change_login_type;
    
    private TextView txtCreateAccount;
    
    private ImageView img_top;
    private ImageView img_bd_Login;
    private ImageView img_dk_Login;
    private ImageView img_91_Login;
    private ImageView img_phone_Login;
    private ImageView img_arrow;

    /**
     * Whether the alternative-login icon row is expanded; written only by setLoginTypeVisible and
     * read by the arrow toggle.
     */
    private boolean login_type_flag_visible = false;
    /**
     * Login type on display: 1, 2 or 4 once a switch method has run (3 resolves to 4), or the raw
     * parsed default type, which may be a number with no page; 0 until any type is chosen.
     * Registration pages leave it unchanged so onBackPressed can return to it.
     */
    private int current_login_type = 0;
    /**
     * Copy of the login order string, taken each time the icon row is expanded.
     */
    private String Login_list;
    /**
     * True when the next click on the register link runs registNewAccount; false when that click
     * opens the username registration page instead.
     */
    private boolean regist_flag = true;// 注册账号切换标识

    // 91登录界面
    private Login91Controller byLoginController;
    // 多酷登录界面
    private LoginDuokuController dkLoginController;
    // 手机号码注册多酷界面
    private RegDKPhoneController phoneRegDkController;
    // 手机号码登录界面
    private LoginPhoneController phoneLoginController;
    // 手机号码登录多酷界面-new
    private LoginDKPhoneNewController loginDKPhoneController;
    // 多酷用户名注册界面
    private RegisterBridetraByUsernameViewController dkRegByUserNameController;

    // 是否可回退
    private boolean isCanBack;

    public LoginBaiduViewController(ViewControllerManager viewControllerManager) {
        super(viewControllerManager);
    }

    @Override
    protected View onCreateView(Activity activity) {
        // Only looks views up by resource name; onInitView dereferences these fields without null
        // checks, except for the icon images.
        View root = LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId(activity,
                "bdp_view_controller_account_login_baidu"), null);
        imgBack = (ImageView) root.findViewById(ResourceHelper.getId(activity, "imgBack"));
        txtTitle = (TextView) root.findViewById(ResourceHelper.getId(activity, "txtTitle"));
        img_top = (ImageView) root.findViewById(ResourceHelper.getId(activity, "img_top"));
        imgClose = (ImageView) root.findViewById(ResourceHelper.getId(activity, "imgClose"));
        linView = (LinearLayout) root.findViewById(ResourceHelper.getId(activity, "linView"));

        img_bd_Login = (ImageView) root.findViewById(ResourceHelper.getId(activity, "img_bd_Login"));
        img_dk_Login = (ImageView) root.findViewById(ResourceHelper.getId(activity, "img_dk_Login"));
        img_91_Login = (ImageView) root.findViewById(ResourceHelper.getId(activity, "img_91_Login"));
        img_phone_Login = (ImageView) root.findViewById(ResourceHelper.getId(activity, "img_phone_Login"));
        tv_change_login_type = (TextView) root.findViewById(ResourceHelper.getId(activity, "tv_change_login_type"));
        img_arrow = (ImageView) root.findViewById(ResourceHelper.getId(activity, "img_arrow"));
        ll_img_arrow = (LinearLayout) root.findViewById(ResourceHelper.getId(activity, "ll_img_arrow"));
        txtCreateAccount = (TextView) root.findViewById(ResourceHelper.getId(activity, "txtCreateAccount"));
        ll_other_login =  (LinearLayout) root.findViewById(ResourceHelper.getId(activity, "ll_other_login"));
        
        return root;
    }

    @Override
    protected void onResume(boolean isFirstResume, Bundle bundle) {
        // Calls onScreenOrientationChanged on the first resume only; later resumes do nothing
        // here.
        if (isFirstResume) {
            onScreenOrientationChanged();
        }
    }

    @Override
    protected void onInitView(Activity activity, View root) {
        // All child page controllers are created up front with this as host, so later switches
        // only re-attach views obtained from these same instances.
        byLoginController = new Login91Controller(this, false);
        dkLoginController = new LoginDuokuController(this, false);
        phoneLoginController = new LoginPhoneController(this, false);
        loginDKPhoneController = new LoginDKPhoneNewController(this, false);
        dkRegByUserNameController = new RegisterBridetraByUsernameViewController(this, false);
        phoneRegDkController = new RegDKPhoneController(this, false);

        // 切换登录方式时只刷新子View
        linView.removeAllViews();

        // A null or empty default type leaves linView empty and current_login_type at 0 until the
        // user picks a login type.
        String defaultLoginType = ConstantSetting.getInstance().getDefaultLoginType();
        
        // The default type must be a decimal string, since Integer.parseInt throws on anything
        // else, for example "a"; 3 and 4 both open the bridetra phone page, and 2 has no case here.
        if (!TextUtils.isEmpty(defaultLoginType)) {
        	
            int type = Integer.parseInt(defaultLoginType);
            
            // Stored before the switch so a value with no case is still remembered; the switch
            // methods then overwrite it, e.g. 3 ends as 4 via switchToBaiduPhoneLogin.
            current_login_type = type;
            switch (type) {
                case 1:
                    switchToBridetraLogin();
                    break;
                case 3:
                	switchToBaiduPhoneLogin();
                    break;
                case 4:
                	switchToBridetraPhoneLogin();
                    break;
                default:
                    break;
            }
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tag, then delegates to onBackPressed, which acts only while a
                // registration page is shown.
                TagRecorder.onTag(getContext(), AnalyticsTags.tag(95));
                onBackPressed();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tag, then calls finishActivityFromController whatever page is shown.
                TagRecorder.onTag(getContext(), AnalyticsTags.tag(96));
                finishActivityFromController();
            }
        });

        // 登录百度（无操作）
        img_bd_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 登录多酷
        img_dk_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	TagRecorder.onTag(getActivity(), AnalyticsTags.tag(5));

                switchToBridetraLogin();
            }
        });

        // 登录91
        img_91_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	TagRecorder.onTag(getActivity(), AnalyticsTags.tag(4));

            	switchToBYLogin();
            }
        });

        // 手机登录
        img_phone_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The first entry in the configured order equal to "3" or "4" wins, e.g. order
            	// "1,4,3" stops at "4". Both branches end on the same page, because
            	// switchToBaiduPhoneLogin delegates to switchToBridetraPhoneLogin. If no entry
            	// matches, nothing changes. The order must be non-null, since split is called on
            	// it directly.
            	String default_order = ConstantSetting.getInstance().getLoginOrder();
            	String[] betys = default_order.split(",");
                if (betys != null && betys.length > 0) {
                    for (int i = 0; i < betys.length; i++) {
                        String vy = betys[i];
//                      1.多酷  2.91  3.百度手机  4.多酷手机
                        if (vy.equals(String.valueOf(3))) {
                            switchToBaiduPhoneLogin();
                            break;
                        } else if (vy.equals(String.valueOf(4))) {
                            switchToBridetraPhoneLogin();
                            break;
                        }
                    }
                }
            }
        });
        
        // Must follow the default-type switch above. Each switch method expands the icon row, and
        // this call collapses it again, so the screen opens with only the change-login-type link
        // showing.
        setLoginTypeVisible(false,current_login_type);
        
        tv_change_login_type.setText(ResourceHelper.getStringId(getContext(),"bdp_account_other_login"));

        tv_change_login_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The text link only expands the row. It is hidden while the row is expanded, so
            	// the arrow is the way to collapse it.
            	setLoginTypeVisible(true,current_login_type);
            }
        });

        ll_img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Toggles between the expanded and collapsed row using the stored flag.
            	setLoginTypeVisible(!login_type_flag_visible, current_login_type);
            }
        });
        
        initRegisterAccount();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press (returns true) only while a registration page is up, because
        // only switchToRegBridetraByPhone and switchToRegBridetraByUsername set isCanBack;
        // otherwise it returns false and the host handles it.
        if (isCanBack) {
        	
            if (txtCreateAccount != null) {
                // Resetting the flag makes the next click on the link run registNewAccount again.
                regist_flag = true;
                txtCreateAccount.setText(ResourceHelper.getStringId(getActivity(), "bdp_account_fast_play"));
            }

            if (ll_other_login != null) {
                ll_other_login.setVisibility(View.VISIBLE);
                // Restores what the registration pages made invisible; the close button is
                // restored inside this check as well.
                imgClose.setVisibility(View.VISIBLE);
            }
        	
            // Returns to the login page recorded before registration, e.g. 4 reopens the phone
            // login page, and that switch method clears isCanBack. With 0 or an unhandled value no
            // page is loaded, so isCanBack stays true and linView keeps the registration page.
            int loginType_reg = current_login_type;
            switch (loginType_reg) {
                case 1:
                    switchToBridetraLogin();
                    break;
                case 2:
                	switchToBYLogin();
                	break;
                case 3:
                	switchToBaiduPhoneLogin();
                	break;
                case 4:
                    switchToBridetraPhoneLogin();
                    break;
                default:
                    break;
            }
        
            return true;
        }
        return false;
    }
    
    /**
     * 加载91登录页面
     */
    private void switchToBYLogin() {
    	
        // Same sequence in every login switch: hide the keyboard, clear isCanBack, set the header,
        // replace linView's only child, record the type, expand the icon row and send a tracking
        // event.
        getViewControllerManager().hideSoftInput();

        isCanBack = false;
        txtTitle.setText(ResourceHelper.getStringId(getContext(), "bdp_account_login_title_91"));
        img_top.setImageResource(ResourceHelper.getDrawableId(getContext(), "bdp_icon_91"));
                
        // Back has nothing to return to from a login page, since isCanBack is false, so the arrow
        // is hidden; INVISIBLE keeps its layout space.
        imgBack.setVisibility(View.INVISIBLE);

        // 切换登录方式时只刷新子View
        linView.removeAllViews();
        // The previous page is detached first; Android throws when a view that still has a parent
        // is added.
        linView.addView(byLoginController.getRootView());
        current_login_type = 2;
        // current_login_type is set just before this call, so the expanded row hides the icon for
        // type 2, the page now shown.
        setLoginTypeVisible(true,2);
        EventTracker.getInstance(getActivity()).track("login_91");
    }
    
    /**
     * 加载多酷登录页面
     */
    private void switchToBridetraLogin() {
        getViewControllerManager().hideSoftInput();

        isCanBack = false;
        txtTitle.setText(ResourceHelper.getStringId(getContext(), "bdp_account_login_title_dk"));
        img_top.setImageResource(ResourceHelper.getDrawableId(getContext(), "bdp_icon_bridetra"));
        imgBack.setVisibility(View.INVISIBLE);
        
        // 切换登录方式时只刷新子View
        linView.removeAllViews();
        linView.addView(dkLoginController.getRootView());
        current_login_type = 1;
        setLoginTypeVisible(true,1);
        EventTracker.getInstance(getActivity()).track("login_bridetra");
    }

    /**
     * 百度手机号码登录，使用多酷手机号码登录页面
     */
    private void switchToBaiduPhoneLogin() {
    	// Type 3 has no page of its own; it shows the type 4 page and leaves current_login_type at
    	// 4.
    	switchToBridetraPhoneLogin();
    }
    
    /**
     * 加载多酷手机号码登录页面
     */
    private void switchToBridetraPhoneLogin() {
        getViewControllerManager().hideSoftInput();

        isCanBack = false;
        txtTitle.setText(ResourceHelper.getStringId(getContext(),"bdp_account_login_by_phone_dk"));
        img_top.setImageResource(ResourceHelper.getDrawableId(getContext(),"bdp_icon_bridetra"));
        imgBack.setVisibility(View.INVISIBLE);
        
        // 切换登录方式时只刷新子View
        linView.removeAllViews();
        // Unlike the other login pages, this view comes from getLoginView rather than getRootView.
        linView.addView(loginDKPhoneController.getLoginView());
        current_login_type = 4;
        setLoginTypeVisible(true,4);
        EventTracker.getInstance(getActivity()).track("login_duokuphone");
    }

    /**
     * 使用多酷注册手机号码页面
     */
    private void switchToRegBridetraByPhone() {
        getViewControllerManager().hideSoftInput();

        // isCanBack lets onBackPressed restore the login page. current_login_type is left
        // untouched for that purpose.
        isCanBack = true;
        txtTitle.setText(ResourceHelper.getStringId(getContext(),"bdp_account_reg_by_phone_dk"));
        img_top.setImageResource(ResourceHelper.getDrawableId(getContext(),"bdp_icon_bridetra"));
        imgBack.setVisibility(View.VISIBLE);
        // The close button and the icon row stay hidden while registering; onBackPressed makes
        // both visible again.
        imgClose.setVisibility(View.INVISIBLE);
        
        ll_other_login.setVisibility(View.INVISIBLE);
        // 切换页面时只刷新子View
        linView.removeAllViews();
        linView.addView(phoneRegDkController.getRootView());
        EventTracker.getInstance(getActivity()).track("register_duokuphone");
    }

    /**
     * 使用多酷用户名注册页面
     */
    private void switchToRegBridetraByUsername() {
        // Same steps as switchToRegBridetraByPhone, apart from the title and the child view, which
        // comes from getView.
        getViewControllerManager().hideSoftInput();
        
        isCanBack = true;
        txtTitle.setText(ResourceHelper.getStringId(getContext(),"bdp_account_reg_by_username_dk"));
        img_top.setImageResource(ResourceHelper.getDrawableId(getContext(),"bdp_icon_bridetra"));
        imgBack.setVisibility(View.VISIBLE);
        
        ll_other_login.setVisibility(View.INVISIBLE);
        imgClose.setVisibility(View.INVISIBLE);

        // 切换页面时只刷新子View
        linView.removeAllViews();
        linView.addView(dkRegByUserNameController.getView());
        EventTracker.getInstance(getActivity()).track("register_bridetra ");
    }
    
    /**
     * Expands (other_flag true) or collapses the alternative-login icon row and stores the state.
     * The parameter current_login_type shadows the field, so the checks below use the value passed
     * in. When expanding, an icon is hidden if it stands for the page shown; otherwise it is shown
     * only if the configured order contains its digit. For example, order "1,2,4" with type 1
     * shows the type 2 and phone icons and hides the other two.
     */
    private void setLoginTypeVisible(boolean other_flag,int current_login_type) {
    	this.login_type_flag_visible = other_flag;
    	
		if (other_flag) {
			tv_change_login_type.setVisibility(View.GONE);
			img_arrow.setImageResource(ResourceHelper.getDrawableId(getContext(), "bdp_icon_login_arrow_left"));
			
			// contains looks for the digit anywhere in the whole order string, so "1,4" counts as
			// listing phone login; the order must be non-null.
			String p_orders = ConstantSetting.getInstance().getLoginOrder();
			Login_list = p_orders;
			
			if (img_bd_Login != null) {
				if (current_login_type == 0) {
	                img_bd_Login.setVisibility(View.GONE);
				} else {
					if (p_orders.contains(String.valueOf(0))) {
		                img_bd_Login.setVisibility(View.VISIBLE);
					} else {
		                img_bd_Login.setVisibility(View.GONE);
					}
				}
            }
            if (img_dk_Login != null) {
				if (current_login_type == 1) {
	                img_dk_Login.setVisibility(View.GONE);
				} else {
					if (p_orders.contains(String.valueOf(1))) {
		                img_dk_Login.setVisibility(View.VISIBLE);
					} else {
		                img_dk_Login.setVisibility(View.GONE);
					}
				}
            }
            if (img_91_Login != null) {
				if (current_login_type == 2) {
	                img_91_Login.setVisibility(View.GONE);
				} else {
					if (p_orders.contains(String.valueOf(2))) {
		                img_91_Login.setVisibility(View.VISIBLE);
					} else {
		                img_91_Login.setVisibility(View.GONE);
					}
				}
            }
            if (img_phone_Login != null) {
				// Types 3 and 4 share one phone icon, so either one hides it or enables it.
				if (current_login_type == 3 || current_login_type == 4) {
	                img_phone_Login.setVisibility(View.GONE);
				} else {
					if (p_orders.contains(String.valueOf(3)) || p_orders.contains(String.valueOf(4))) {
		                img_phone_Login.setVisibility(View.VISIBLE);
					} else {
		                img_phone_Login.setVisibility(View.GONE);
					}
				}
            }
		} else {
			// Collapsed: the text link returns, the arrow points right and all four icons are gone
			// regardless of the order.
			tv_change_login_type.setVisibility(View.VISIBLE);
			img_arrow.setImageResource(ResourceHelper.getDrawableId(getActivity(), "bdp_icon_login_arrow_right"));
            
            if (img_bd_Login != null) {
                img_bd_Login.setVisibility(View.GONE);
            }
            if (img_dk_Login != null) {
                img_dk_Login.setVisibility(View.GONE);
            }
            if (img_91_Login != null) {
                img_91_Login.setVisibility(View.GONE);
            }
            if (img_phone_Login != null) {
                img_phone_Login.setVisibility(View.GONE);
            }
		}
    }

    /**
     * @Function:注册账号
     */
    public void registNewAccount() {
		// Opens the registration page for the configured default register type: 0 gives the
		// username page and 2 the phone page. Any other number, or a null or empty value, changes
		// nothing. The value must be a decimal string, because parseInt throws otherwise.
		String default_order = ConstantSetting.getInstance().getDefaultRegisterType();
		if (!TextUtils.isEmpty(default_order)) {
			int p = Integer.parseInt(default_order);
			switch (p) {
			case 0:
				// 多酷用户名注册
				switchToRegBridetraByUsername();
				break;
			case 2:
				// 多酷手机号码注册
				switchToRegBridetraByPhone();
				break;
			default:
				break;
			}
		}
    }
    
    /**
     * @Function:初始化快速注册视图
     */
    private void initRegisterAccount() {
    	// The link alternates on each click. With regist_flag true it runs registNewAccount and
    	// changes its text. With it false, the text is set by register type (1 or 2; others keep
    	// the current text) and the username page always opens. For example, with type 2 the first
    	// click opens the phone page, the second the username page, and the third the phone page
    	// again.
    	txtCreateAccount.setText(ResourceHelper.getStringId(getActivity(),"bdp_account_username_register"));
    	txtCreateAccount.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (regist_flag) {
					// Flipped before registNewAccount so the next click takes the other branch
					// even when no page opened.
					regist_flag = !regist_flag;

					registNewAccount();
					
					txtCreateAccount.setText(ResourceHelper.getStringId(getActivity(),
							"bdp_account_reg_user_name"));
				} else {
					regist_flag = !regist_flag;
					
					String default_order = ConstantSetting.getInstance().getDefaultRegisterType();
					if (!TextUtils.isEmpty(default_order)) {
						int p = Integer.parseInt(default_order);
						switch (p) {
						case 1:
							txtCreateAccount.setText(ResourceHelper.getStringId(
									getActivity(),
									"bdp_account_reg_user_use_bd"));
							break;
						case 2:
							// 多酷手机号码注册
							txtCreateAccount
									.setText(ResourceHelper
											.getStringId(getActivity(),
													"bdp_account_reg_user_use_dkphone"));
							break;
						default:
							break;
						}
					}
					
					// Runs for any register type, so with type 0 both branches show the username
					// page.
					switchToRegBridetraByUsername();
				}
			}
		});
    }
}
