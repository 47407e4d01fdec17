package com.soldanor.gzq.mould;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.soldanor.gzq.mould.activity.base.RemoteLoginActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.ApplyExpertActivity;
import com.soldanor.gzq.mould.activity.me.AuthActivity;
import com.soldanor.gzq.mould.activity.release.FourLeisureReleaseInfoActivity;
import com.soldanor.gzq.mould.activity.release.JobHuntingActivity;
import com.soldanor.gzq.mould.activity.release.QuizActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseDataActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseDemandActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseInfoActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseRecruitActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseSupplyActivity;
import com.soldanor.gzq.mould.activity.release.TimeWorkActivity;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.HomeDemandRefreshEvent;
import com.soldanor.gzq.mould.app.event.RemoteLoginEvent;
import com.soldanor.gzq.mould.bean.base.UpdataBean;
import com.soldanor.gzq.mould.bean.message.UnreadBean;
import com.soldanor.gzq.mould.fragment.HomeFragment;
import com.soldanor.gzq.mould.network.UnReadNotice.IUnReadNoticeView;
import com.soldanor.gzq.mould.network.UnReadNotice.UnReadNoticePresenter;
import com.soldanor.gzq.mould.util.CheckUtil;
import com.soldanor.gzq.mould.util.FitUtil;
import com.soldanor.gzq.mould.util.base.EditionUtil;
import com.soldanor.gzq.mould.util.city.ParseProvinceDataUtil;
import com.soldanor.gzq.mould.util.city.ParseProvinceDataUtil.CallUpdate;
import com.soldanor.gzq.mould.util.photo.SelectPhoneVideoUtil;
import com.soldanor.gzq.mould.util.positioning.AMapLocationUtils;
import com.soldanor.gzq.mould.util.positioning.AMapLocationUtils.MapLocationOnClick;
import com.soldanor.gzq.mould.weight.bottomnavication.MyViewPagerAdapter;
import com.soldanor.gzq.mould.weight.bottomnavication.SpecialTab;
import com.soldanor.gzq.mould.weight.bottomnavication.SpecialTabRound;
import com.soldanor.gzq.mould.weight.bottomnavication.SpecialTabRound.ClickCheck;
import com.soldanor.gzq.mould.weight.popmenu.PopMenu;
import com.soldanor.gzq.mould.weight.popmenu.PopMenu.CleanWindow;
import com.soldanor.gzq.mould.weight.popmenu.PopMenuItem;
import com.soldanor.gzq.mould.weight.popmenu.PopMenuItemListener;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hacker.fujie.network.BaseActivity;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements HomeFragment.LocationCallBack, IUnReadNoticeView {

    private Disposable busDisposable;

    private NavigationController navigationController;
    private int selectPosition = 0;
    private AMapLocationUtils AMapLocationUtils;
    double longitude;
    double latitude;
    private final int REQUEST_CODE_PICTURE = 1;
    private ViewPager viewPager;
    private PopMenu mPopMenu;
    private SelectPhoneVideoUtil selectPhoneVideoUtil;
    int type;
    ArrayList<String> filelist = new ArrayList<>();

    String district = "";
    String cityCode = "";
    String AdCode = "";
    String city = "";
    String province = "";
    String address = "";
    int mFlag = 0;  //为2时直接显示消息页
    int isExpert = 0;//是否是专家
    int EXPERT_CODE = 66;
    public ParseProvinceDataUtil util;
    private List<String> areaList = new ArrayList<>();

    public List<String> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
    }

    int isAuth;

    @Override
    protected void setContentLayout() {
        FitUtil.autoFit(this, false);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        SharedPreferencesUtils mSharedPreferencesUtils = SharedPreferencesUtils.init(this);


        mSharedPreferencesUtils.putBoolean("isFirst", true);
        //状态栏字体颜色
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        final PageNavigationView tab = (PageNavigationView) findViewById(R.id.tab);
        // Registering here needs the matching unregister in onDestroy. The class must keep at
        // least one @Subscribe method, or EventBus throws on register.
        EventBus.getDefault().register(this);
        // The Hawk values are cast to int, so they must have been stored as Integer.
        if (Hawk.get("isAuth") != null) {
            isAuth = (int) Hawk.get("isAuth");
        }
        if (Hawk.get("isExpert") != null) {
            isExpert = (int) Hawk.get("isExpert");
        }

        mFlag = getIntent().getIntExtra("flag", 0);
        unReadNoticePresenter = new UnReadNoticePresenter(MainActivity.this, this);
        unReadNoticePresenter.UnReadNoticeList(true);  //获取未读消息
        mPopMenu = new PopMenu.Builder().attachToActivity(MainActivity.this)
                .addMenuItem(new PopMenuItem("问大家", getResources().getDrawable(R.mipmap.ic_quiz_everybody)))
                .addMenuItem(new PopMenuItem("问专家", getResources().getDrawable(R.mipmap.ic_quiz_expert)))
                .setOnItemClickListener(new PopMenuItemListener() {
                    @Override
                    public void onItemClick(PopMenu popMenu, int position) {
                        if (position == 0) {
                            startActivity(new Intent(MainActivity.this, QuizActivity.class).putExtra("quizType", 1));
                        } else {
                            startActivity(new Intent(MainActivity.this, QuizActivity.class).putExtra("quizType", 2));
                        }
                    }
                }).build();
        navigationController = tab.custom()
                .addItem(newItem(R.mipmap.ic_base_home_close, R.mipmap.ic_base_home, "首页"))
                .addItem(newItem(R.mipmap.ic_base_group_close, R.mipmap.ic_base_group, "圈子"))
                .addItem(newRoundItem(R.mipmap.ic_base_release, R.mipmap.ic_base_release_close, ""))
                .addItem(newItem(R.mipmap.ic_base_msg_close, R.mipmap.ic_base_msg, "消息"))
                .addItem(newItem(R.mipmap.ic_base_me_close, R.mipmap.ic_base_me, "我的"))
                .build();
        tab.setBackgroundColor(ContextCompat.getColor(this, R.color.white_home));

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(),
                navigationController.getItemCount(), navigationController, this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps all four pages alive, so switching tabs does not rebuild the fragments.
        viewPager.setOffscreenPageLimit(4);
        navigationController.getSelected();
        if (mFlag == 2) {
            // Page index 2 is the message page, because the round release tab in the middle owns
            // no page, so flag 2 opens messages directly.
            viewPager.setCurrentItem(2);
        }
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Tab indexes and page indexes differ by one after the round tab: tabs 0, 1, 3 and
                // 4 show pages 0, 1, 2 and 3. selectPosition stores the tab to return to, which
                // matches the page index only for tabs 0 and 1.
                switch (index) {
                    case 0:

                        selectPosition = 0;
                        viewPager.setCurrentItem(index, false);

                        break;
                    case 1:
                        selectPosition = 1;
                        viewPager.setCurrentItem(index, false);

                        break;
                    // The round release tab never changes the page. It records the tab that was
                    // active before, so the release menu can restore that selection when it closes
                    // or an entry is chosen.
                    case 2:
                        if (CheckUtil.isLogin(SharedPreferencesUtils.init(MainActivity.this).getString("token"))) {
                            oldPosition = old;
                        } else {
                            // Without a token the tab strip is set back to the last allowed tab
                            // before opening login, so the highlight never rests on a tab whose
                            // page was not shown.
                            navigationController.setSelect(selectPosition);
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        }

                        break;
                    case 3:
                        if (CheckUtil.isLogin(SharedPreferencesUtils.init(MainActivity.this).getString("token"))) {
                            // Tab 3 (messages) maps to page 2, since the round tab has no page.
                            selectPosition = 2;
                            viewPager.setCurrentItem(2, false);
                        } else {
                            navigationController.setSelect(selectPosition);
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        }
                        break;
                    case 4:
                        if (CheckUtil.isLogin(SharedPreferencesUtils.init(MainActivity.this).getString("token"))) {
                            // Tab 4 (me) maps to page 3.
                            selectPosition = 3;
                            viewPager.setCurrentItem(3, false);
                        } else {
                            navigationController.setSelect(selectPosition);
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });

        // Each fix overwrites the cached location in Hawk, so other screens read the latest values
        // under these keys. Concatenating with "" turns a null field into the text "null", not
        // into null.
        AMapLocationUtils = new AMapLocationUtils(getContext(), new MapLocationOnClick() {
            @Override
            public void location(AMapLocation aMapLocation) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                district = aMapLocation.getDistrict();
                cityCode = aMapLocation.getCityCode() + "";
                AdCode = aMapLocation.getAdCode() + "";
                city = aMapLocation.getCity() + "";
                province = aMapLocation.getProvince() + "";
                address = aMapLocation.getAddress() + "";
                Hawk.put("longitude", longitude);
                Hawk.put("latitude", latitude);
                Hawk.put("district", district);
                Hawk.put("city", city);
                Hawk.put("province", province);
                Hawk.put("cityCode", cityCode);
                Hawk.put("adCode", AdCode);
                Hawk.put("address", address);
                // Both codes come from the concatenations above, so this check is always true. The
                // province lookup runs on every fix.
                if (cityCode != null && AdCode != null) {
                    util.getProvinces(cityCode, AdCode);
                }

            }
        });
        AMapLocationUtils.startLocation();

        // The location callback reads util, so util must be set before the first fix is delivered.
        util = new ParseProvinceDataUtil(this);

        // Called when province data has been parsed. It replaces areaList with the districts of
        // the first city of the first province, and only when that nested level is non-empty.
        // Otherwise the previous list stays.
        util.setUpdate(new CallUpdate() {
            @Override
            public void update() {
                ArrayList lists;
                lists = new ArrayList<>();
                lists.addAll(util.getOptions3Items());
                if (lists != null) {
                    if (lists.size() > 0) {
                        if (((ArrayList) lists.get(0)).size() > 0) {
                            areaList.clear();
                            areaList.addAll((Collection) ((ArrayList) lists.get(0)).get(0));
                        }
                    }
                }
                setAreaList(areaList);
            }
        });
        selectPhoneVideoUtil = new SelectPhoneVideoUtil(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        selectPhoneVideoUtil.getPower(0, 0);


        // Only this one event type opens the remote-login screen. CLEAR_TOP removes activities
        // above an existing instance of it.
        busDisposable = RxBus.getDefault().toObservable(RemoteLoginEvent.class).subscribe(event -> {
            if (event.getType() == 925871) {
                Intent intent1 = new Intent(MainActivity.this, RemoteLoginActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
        });
        //设置别名
        setAlias();
        // The update check runs on every entry to this screen.
        updata();

    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xFFFE7F00);
        return mainTab;
    }

    int oldPosition;

    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text, MainActivity.this);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xFFFE7F00);
        // Closing the release window without a choice puts the highlight back on the tab that was
        // active before the round tab.
        mainTab.setCleanWindow(new CleanWindow() {
            @Override
            public void click() {
                navigationController.setSelect(oldPosition);

            }
        });
        mainTab.setClickCheck(new ClickCheck() {
            @Override
            public void click(int position) {
                // The shelf flag in Hawk chooses between two menu layouts, and the same position
                // means a different entry in each. With "hidden" there are six entries (0–5);
                // otherwise there are nine (0–8). Keep these cases in step with the menu items.
                if ("hidden".equals(Hawk.get("shelf"))) { //隐藏的布局
                    navigationController.setSelect(oldPosition);
                    switch (position) {
                        case 0:


                            startActivity(new Intent(getContext(), ReleaseDemandActivity.class));
                            break;
                        case 1:

                            startActivity(new Intent(getContext(), ReleaseInfoActivity.class));
                            break;
                        case 2:

                            // isExpert 0 means no application, 1 means under review, and any other
                            // value may publish.
                            if (isExpert == 0) {
                                expertDialog("提示", "只有专家才能发布共享技术~", "前往专家认证");
                            } else if (isExpert == 1) {
                                expertDialog("提示", "您提交的专家申请正在审核中，请等待审核通过~", "确定");
                            } else {
                                startActivity(new Intent(getContext(), ReleaseDataActivity.class));

                            }

                            break;

                        case 3:
                            if (!mPopMenu.isShowing()) {
                                mPopMenu.show();
                            }
                            break;
                        case 4:

                            // Only users with isAuth 3 may publish supplies here.
                            if (isAuth == 3) {
                                startActivity(new Intent().setClass(getContext(), ReleaseSupplyActivity.class));

                            } else {
                                expertDialog("提示", "只有企业才能发布招聘~", "前往企业认证");
                            }

                            break;
                        case 5:
                            startActivity(new Intent().setClass(getContext(), FourLeisureReleaseInfoActivity.class));
                            break;
                        default:
                            break;
                    }

                } else {//显示的布局
                    navigationController.setSelect(oldPosition);
                    switch (position) {
                        case 0:  //我要招聘
                            if (isAuth == 3) {
                                startActivity(new Intent(MainActivity.this, ReleaseRecruitActivity.class));
                            } else {
                                expertDialog("提示", "只有企业才能发布招聘~", "前往企业认证");

                            }
                            break;
                        case 1://我有项目
                            startActivity(new Intent(getContext(), ReleaseDemandActivity.class));
                            break;
                        case 2://我要求职
                            // This is the reverse of the recruit rule: users with isAuth 3 are
                            // sent to recruiting and cannot post job seeking.
                            if (isAuth != 3) {
                                startActivity(new Intent(MainActivity.this, TimeWorkActivity.class));
                            } else {
                                expertDialog("提示", "企业用户不可以发布求职，请到我要招聘~", "确定");

                            }
                            break;
                        case 3://我有信息
                            startActivity(new Intent(getContext(), ReleaseInfoActivity.class));
                            break;
                        case 4://共享技术
                            // This reads Hawk directly, not the field. A missing "isExpert" key
                            // makes the unboxing throw.
                            if ((int) Hawk.get("isExpert") == 0) {
                                expertDialog("提示", "只有专家才能发布共享技术~", "前往专家认证");
                            } else {
                                startActivity(new Intent(getContext(), ReleaseDataActivity.class));
                            }

                            break;
                        case 5://提问
                            if (!mPopMenu.isShowing()) {
                                mPopMenu.show();
                            }
                            break;
                        case 6://我要找工

                            if (isAuth != 3) {
                                startActivity(new Intent(MainActivity.this, JobHuntingActivity.class));
                            } else {
                                expertDialog("提示", "企业用户不可以发布求职，请到我要招聘~", "确定");

                            }
                            break;
                        case 7://我有物资

                            if (isAuth == 3) {
                                startActivity(new Intent().setClass(getContext(), ReleaseSupplyActivity.class));

                            } else {
                                expertDialog("提示", "只有企业才能发布招聘~", "前往企业认证");
                            }

                            break;
                        case 8://四大休闲
                            startActivity(new Intent().setClass(getContext(), FourLeisureReleaseInfoActivity.class));
                            break;
                        default:
                            break;
                    }
                }


            }
        });
        return mainTab;
    }

    int allNoRead;
    UnReadNoticePresenter unReadNoticePresenter;

    @Override
    public void UnReadNoticeSuccess(List<UnreadBean> data) {
        // Counts are added to allNoRead, so each success adds to what earlier calls counted. Badge
        // index 3 is the message tab.
        for (int i = 0; i < data.size(); i++) {
            allNoRead = allNoRead + data.get(i).getCount();
        }
        if (navigationController != null) {
            navigationController.setMessageNumber(3, allNoRead);
        }


    }

    @Override
    public void UnReadNoticeFail(int code, String error) {

    }

    /***
     * 选择图片回调
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // type chooses the release screen that gets the picked photos. filelist keeps the paths of
        // earlier picks because it is never cleared here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICTURE) {
            // getStringArrayListExtra on a null Intent throws, so this branch relies on the picker
            // always returning data with RESULT_OK.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            filelist.addAll(stringArrayListExtra);
            if (filelist.size() > 0) {

                if (type == 1) {
                    Intent intent = new Intent(getContext(), ReleaseInfoActivity.class);
                    intent.putStringArrayListExtra("photoList", filelist);
                    intent.putExtra("dataType", 1);
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(getContext(), ReleaseDataActivity.class);
                    intent.putStringArrayListExtra("photoList", filelist);
                    intent.putExtra("dataType", 1);
                    startActivity(intent);
                } else if (type == 3) {
                    Intent intent = new Intent(getContext(), ReleaseDemandActivity.class);
                    intent.putStringArrayListExtra("photoList", filelist);
                    intent.putExtra("dataType", 1);
                    startActivity(intent);
                } else if (type == 4) {
                    Intent intent = new Intent(getContext(), ReleaseSupplyActivity.class);
                    intent.putStringArrayListExtra("photoList", filelist);
                    intent.putExtra("dataType", 1);
                    startActivity(intent);
                } else if (type == 5) {
                    Intent intent = new Intent(getContext(), FourLeisureReleaseInfoActivity.class);
                    intent.putStringArrayListExtra("photoList", filelist);
                    intent.putExtra("dataType", 1);
                    startActivity(intent);
                }
            }

        }

        // Result code 2 from the expert application means isExpert changed in Hawk, so it is read
        // again. Later release checks then use the new state.
        if (data != null && requestCode == EXPERT_CODE && resultCode == 2) {
            isExpert = (int) Hawk.get("isExpert");
        }
    }

    /**
     * The second button's label chooses its action: the two "前往…认证" texts open the expert or
     * company application, and any other text only dismisses the dialog. The labels passed in must
     * match these strings exactly.
     */
    private void expertDialog(String title, String message, String button) {
        FWorkDialogBuilder dialog = FWorkDialogBuilder.getInstance(MainActivity.this);
        dialog.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消")
                .withButton2Text(button)
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setButton2Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (button.equals("前往专家认证")) {
                            // The dialog is started for a result so onActivityResult can reload
                            // isExpert.
                            startActivityForResult(new Intent().setClass(MainActivity.this, ApplyExpertActivity.class), EXPERT_CODE);
                            dialog.dismiss();
                        } else if (button.equals("前往企业认证")) {

                            startActivity(new Intent().setClass(MainActivity.this, AuthActivity.class));
                            dialog.dismiss();

                        } else {
                            dialog.dismiss();
                        }
                    }
                }).show();
    }

    /**
     * MSG_SET_ALIAS is the only message this handler acts on. Others are ignored.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static int TAG = 9006;
    private long mExitTime;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    //调用JPush API设置Alias
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
            }
        }
    };

    /**
     * 设置别名
     */
    private void setAlias() {
        // The userId may be absent before login. It is passed to JPush as given.
        String userId = (String) Hawk.get("userId");
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userId));
    }

    /**
     * 别名设置回调接口
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch (i) {
                case 0: // 成功
                    // On success the alias returned by JPush is stored under "jpush_id".
                    Hawk.put("jpush_id", s);
                    break;
                // For 6002 the same alias is queued again after 60 000 ms (1000 * 60). This
                // repeats until a result other than 6002 arrives.
                case 6002: // 失败, 一分钟后重试设置

                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, s), 1000 * 60);
                    break;
                default: // 其他失败不处理

            }
        }

    };

    @Override
    public void locationCallBack(String str, String city, String code) {

        // The area list is filled through the CallUpdate set in initView once parsing ends.
        util.getProvinces(city, code);//获取地区code获取所有区域


    }


    private void updata() {
        String version = EditionUtil.getLocalVersionName(this);
        // The version name is compared as a decimal number. "1.10" parses as 1.1, so it ranks
        // below "1.9", and a name with two dots, like "1.2.3", throws NumberFormatException.
        double myVersion = Double.parseDouble(version);//本地apk版本
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                //更新地址
                .setUpdateUrl("home/version")
                .setPost(true)

                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil(this))
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    public void onBefore() {
                    }
                    //自定义Json解析
                    @Override
                    protected UpdateAppBean parseJson(String json) {

                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        UpdataBean updataBean = new Gson().fromJson(json, UpdataBean.class);
                        double minVersion = Double.parseDouble(updataBean.getData().getMinVersion());//最小版本
                        double lastestVersion = Double.parseDouble(updataBean.getData().getLastestVersion());

                        boolean isForceUpdate = updataBean.getData().isForceUpdate();
                        boolean constraint = false;
                        // The update is mandatory when the server forces it, or when the installed
                        // version is below minVersion. For example, local 1.2 with minVersion 1.5
                        // makes it mandatory.
                        if (isForceUpdate) {
                            constraint = true;
                        } else {
                            if (minVersion > myVersion) {
                                constraint = true;
                            }
                        }
                        // An update is offered only when lastestVersion is strictly greater than
                        // the local version. An equal version answers "No".
                        updateAppBean.setUpdate(lastestVersion > myVersion ? "Yes" : "No")
                                .setNewVersion(updataBean.getData().getLastestVersion())
                                .setApkFileUrl(updataBean.getData().getUpgradeUrl())
                                .setUpdateLog(updataBean.getData().getUpdateDescription())
                                .setConstraint(constraint);
                        return updateAppBean;
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
        // Location updates are stopped and the client is destroyed when the activity ends, so
        // callbacks no longer arrive for this activity.
        AMapLocationUtils.stopLocation();
        AMapLocationUtils.destroyLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * 主界面双击返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // A second back press within 2000 ms of the first closes the activity. A slower press
            // only shows the toast again and restarts the window. Returning true keeps the default
            // back handling from running.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeRefreshEvent(HomeDemandRefreshEvent event) {

    }
}
