/*
 * Runs the daily inspection list screen: a ViewPager holds four InspectionNetworkFragment pages,
 * and their tab titles carry per-page counts kept in countList and stringList. Toolbar icons open
 * a sort/filter menu or trigger a sync, and the bottom button submits. The scan button resolves an
 * NFC or QR bind code against the local database on a worker thread, then opens the single
 * matching point or a chooser for several. EventBus messages refresh only the pages an operation
 * affects. initView must build the fragments before initData selects a page; the EventBus
 * registration made in initView is removed in onDestroy.
 */
package com.taldarex.wuye.V2.normalInspection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldarex.saas.R;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.LocationService.LocationClientManager;
import com.taldarex.wuye.LocationService.bean.LocationInfo;
import com.taldarex.wuye.MaintainWork.util.MaintainUtil;
import com.taldarex.wuye.Utils.MainThreadPostUtils;
import com.taldarex.wuye.Utils.TabPagerUtil;
import com.taldarex.wuye.Utils.ThreadPool;
import com.taldarex.wuye.V2.learn.adapter.CommonFragmentPagerAdapter;
import com.taldarex.wuye.V2.normalInspection.bean.InspectionOperationInfo;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandard;
import com.taldarex.wuye.V2.normalInspection.bean.ScanMorePoint;
import com.taldarex.wuye.V2.normalInspection.filter.InspectionDrawerLayoutFilter;
import com.taldarex.wuye.V2.normalInspection.fragment.InspectionNetworkFragment;
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper;
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel;
import com.taldarex.wuye.V2.normalInspection.presenter.TransferInspectionPresenter;
import com.taldarex.wuye.V2.normalInspection.util.IntentDataHelper;
import com.taldarex.wuye.V2.normalInspection.util.ScanUtils;
import com.taldarex.wuye.V2.normalInspection.util.ScanWayNFC;
import com.taldarex.wuye.V2.normalInspection.view.InspectionNumberView;
import com.taldarex.wuye.V2.normalInspection.view.TransferInspectionListView;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel;
import com.taldarex.wuye.V2.works.work_order.presenter.HouseTreePresenter;
import com.taldarex.wuye.V2.works.work_order.util.countshow.CountContext;
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView;
import com.taldarex.wuye.sas.quality.filter.IFilterListener;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.DropDownMenuPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalInspectionListActivity extends BaseActivity<TransferInspectionPresenter>
    implements TransferInspectionListView, InspectionNumberView, DropDownMenuPopupWindow.MenuItemListener, HouseTreeView, IFilterListener {

  /**
   * Current sort order label, "倒序" or "正序"; choiceView offers the opposite one in the menu, and
   * getSortOrder exposes the current one.
   */
  private String sortByEnum = "倒序";

  /**
   * Page roles follow list index: get(2) is asked to sync, get(3) to submit, and
   * inspectionOperationMessages refreshes pages by index 0 to 3.
   */
  private List<Fragment> mFragments; // 存放了四个Fragment对象

  @BindView(R.id.normal_inspection_view_page) ViewPager mViewPager;

  @BindView(R.id.normal_inspection_magic_indicator) MagicIndicator mMagicIndicator;

  @BindView(R.id.bottom_btn_layout) LinearLayout bottom_btn_layout;

  @BindView(R.id.submit_normal_inspection_data) TextView submit_normal_inspection_data;

  private List<String> stringList;

  @BindView(R.id.card_view_order_process) TextView card_view_order_process;

  private CommonNavigator commonNavigator;

  /**
   * Per-tab counts parallel to stringList, indexed 0 to 3; resetWaitListNumber decrements index 0
   * and resetInspectionNumber overwrites any index.
   */
  private Integer[] countList;

  @BindView(R.id.taldarex_right_icon) ImageView taldarex_right_icon;

  @BindView(R.id.taldarex_right_icon2) ImageView taldarex_right_icon2;

  @BindView(R.id.taldarex_title) TextView taldarex_title;
  @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;

  private InspectionDrawerLayoutFilter drawerLayoutFilter;

  private DropDownMenuPopupWindow dropDownMenuPopupWindow;

  private HouseTreePresenter houseTreePresenter;
  /**
   * Empty means no project filter; confirmFilter sets it and the sync icon clears it back to
   * empty.
   */
  private String projectId = "";

  @Override
  public int getLayoutId() {
    return R.layout.activity_normal_inspection_layout;
  }

  @Override
  public void initPresenter() {
    // Both presenters report back to this activity, one through the transfer-list and count
    // callbacks and one through userPro.
    mPresenter = new TransferInspectionPresenter();
    mPresenter.initPresenter(new NormalInspectionModel(), this);
    houseTreePresenter = new HouseTreePresenter();
    houseTreePresenter.initPresenter(new HouseTreeModel(), this);
  }

  @Override
  public void initView() {
    sortByEnum = "倒序";
    taldarex_title.setText("日常巡检");
    // The drawer reports the chosen conditions back through confirmFilter, because this activity
    // is registered as its listener.
    drawerLayoutFilter = new InspectionDrawerLayoutFilter(this, drawerLayout);
    drawerLayoutFilter.initFilterCondition();
    drawerLayoutFilter.setFilterListener(this);
    dropDownMenuPopupWindow = new DropDownMenuPopupWindow(this);
    dropDownMenuPopupWindow.setMenuItemListener(this);
    taldarex_right_icon.setVisibility(View.VISIBLE);
    taldarex_right_icon.setImageResource(R.mipmap.fixed_filter_white_icon);
    taldarex_right_icon.setImageAlpha(200);
    taldarex_right_icon2.setVisibility(View.VISIBLE);
    taldarex_right_icon2.setImageResource(R.mipmap.synchronization_tag_icon);

    // Events arrive on the main thread through inspectionOperationMessages, and onDestroy
    // unregisters only when still registered.
    EventBus.getDefault().register(this);

    mFragments = new ArrayList<>();

    stringList = new ArrayList<>();

    // Every tab starts at zero, so each initial title is built from "0".
    countList = new Integer[] { 0, 0, 0, 0 };

    stringList.add(countTitle(0, "0"));
    stringList.add(countTitle(1, "0"));
    stringList.add(countTitle(2, "0"));
    stringList.add(countTitle(3, "0"));

    // The count setters edit stringList in place and then call notifyDataSetChanged on this
    // navigator, so they rely on it reading this same list instance.
    commonNavigator = TabPagerUtil.INSTANCE.initTabByViewPager1(this, stringList, mMagicIndicator, false, false, 14f,
        new String[] { "#999999", "#0093FF" }, mViewPager, null);
    mFragments = new ArrayList<>();

    // Each fragment gets its page index as the "flag" argument, so fragment i in mFragments is
    // also page i of the pager.
    for (int i = 0; i < 4; i++) {
      InspectionNetworkFragment inspectionNetworkFragment = new InspectionNetworkFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("flag", i);
      inspectionNetworkFragment.setArguments(bundle);
      mFragments.add(inspectionNetworkFragment);
    }

    // With four pages and an offscreen limit of 4, no page falls outside the retained range, which
    // the index-based casts on mFragments elsewhere depend on.
    FragmentManager fm = getSupportFragmentManager();
    // 创建适配器
    CommonFragmentPagerAdapter fragmentPagerAdapter = new CommonFragmentPagerAdapter(fm, mFragments);
    // 给ViewPager设置适配器
    mViewPager.setAdapter(fragmentPagerAdapter);
    // 设置ViewPager最大缓存的页面个数
    mViewPager.setOffscreenPageLimit(4);
    MaintainUtil.resetBottomButtonStyle(bottom_btn_layout);
  }

  @Override
  public void initData() {
    // Read once per screen start and passed to ScanUtils.touchScan on every scan tap; it stays
    // false until this line runs.
    hasNfCPoint = NormalInspectionDbHelper.getInstance().hasNFCPoint();

    // The caller may pick the starting tab through the "position" extra; without it the first page
    // is shown.
    int position = getIntent().getIntExtra("position", 0);
    mViewPager.setCurrentItem(position); // 默认页面。
    LocationInfo currentLocation = LocationClientManager.getInstance().getCurrentLocation();
    // The project list near the current location arrives later in userPro, which loads it into the
    // filter drawer.
    houseTreePresenter.userPro(currentLocation.getLongitude(), currentLocation.getLatitude(), false);
  }

  @Override
  public String getSortOrder() {
    return sortByEnum;
  }

  /**
   * One handler serves all six clickable views, dispatched by view id.
   */
  @OnClick({ R.id.taldarex_back, R.id.card_view_order_process, R.id.scan_btn, R.id.taldarex_right_icon, R.id.submit_normal_inspection_data,
      R.id.taldarex_right_icon2 }) public void choiceView(View view) {
    switch (view.getId()) {
      case R.id.taldarex_back:
        finishPage();
        break;
      case R.id.card_view_order_process:
        startActivity(new Intent(this, TransferNormalInspectionActivity.class));
        break;
      case R.id.taldarex_right_icon:
        // The menu offers the opposite sort order plus "筛选"; for example, with "倒序" active it
        // shows ["正序", "筛选"], and onClickMenu reads the tapped label back.
        String result;
        if (sortByEnum.equals("倒序")) {
          result = "正序";
        } else {
          result = "倒序";
        }
        ArrayList<String> data = new ArrayList<>();
        data.add(result);
        data.add("筛选");
        dropDownMenuPopupWindow.setMenuData(data);
        dropDownMenuPopupWindow.showAsDropDown(taldarex_right_icon);
        break;
      case R.id.taldarex_right_icon2:
        // Sync first clears the drawer conditions and the project id, so page 2 syncs without a
        // project filter.
        drawerLayoutFilter.resetFilterCondition();
        projectId = "";
        ((InspectionNetworkFragment) mFragments.get(2)).syncInspectionData();
        break;
      case R.id.submit_normal_inspection_data:
        ((InspectionNetworkFragment) mFragments.get(3)).submitData();
        break;
      case R.id.scan_btn:
        // Only an NFC result is handled in this callback; QR bind codes arrive instead through
        // onActivityResult under request code 1015.
        ScanUtils.touchScan(hasNfCPoint, this, new ScanUtils.ScanResult() {
          @Override
          public void scanResult(Object object) {
            if (object instanceof ScanWayNFC) {
              // Kept in a field so onNewIntent, onResume and onPause can forward lifecycle events
              // to the NFC helper.
              mScanWayHelper = (ScanWayNFC) object;
              if (!TextUtils.isEmpty(mScanWayHelper.getBindCode())) {
                bindingCode(mScanWayHelper.getBindCode(), "NFC");
              }
            }
          }
        });
        break;
    }
  }

  /**
   * Null until the first NFC scan, so the lifecycle forwarding below does nothing before then.
   */
  private ScanWayNFC mScanWayHelper;

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (mScanWayHelper != null) {
      mScanWayHelper.onNewIntent(intent);
    }
  }

  /**
   * A point passes when it sets no required way, when its way is "直接打点", or when its way equals
   * the scan way; for example, scanWay "NFC" against a point set to "二维码" fails.
   */
  private boolean isPass(String scanWay, String inspectionWay) {
    if (TextUtils.isEmpty(inspectionWay)) {
      return true;
    }
    if (inspectionWay.equals("直接打点")) {
      return true;
    }
    if (scanWay.equals(inspectionWay)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Package-visible flag, false until initData queries the database.
   */
  boolean hasNfCPoint = false;

  /**
   * Looks up the bind code on a ThreadPool worker; every path ends on the main thread with either
   * setScanHint or a posted start, and both call stopLoading, so the spinner started here is
   * always closed.
   */
  private void bindingCode(String bindCode, String scanWay) {
    startLoading();
    ThreadPool.execute(new Runnable() {
      @Override
      public void run() {
        //查询本地是否有关联的点位信息
        List<NormalInspectionPoint> localPointByCodes = NormalInspectionDbHelper.getInstance().getPointsByCode(bindCode);
        if (localPointByCodes == null || localPointByCodes.size() == 0) {
          setScanHint("本地没有对应的巡检点");
          return;
        }
        // A single match is checked in this order: scan way, missed state, uploaded flag, presence
        // of local detail, lock, and then route order; the first failing check shows its hint and
        // stops.
        if (localPointByCodes.size() == 1) {
          final NormalInspectionPoint scanPoint = localPointByCodes.get(0);
          //通过扫码的数据和点上的数据去判定是否一致
          String inspectionWay = scanPoint.getInspectionWay();
          if (!isPass(scanWay, inspectionWay)) {
            setScanHint("当前巡检点的巡检方式应是" + inspectionWay);
            return;
          }
          // The detail is fetched before the state checks, but its null check comes only after the
          // missed and uploaded checks, which need nothing from it.
          NormalInspectionDetail inspectionDetailByDb = NormalInspectionDbHelper.getInstance().getInspectionDetailByDb(scanPoint.getTaskbillId());

          if (TextUtils.equals(scanPoint.getBillstate(), "漏检")) {
            setScanHint("漏检状态的巡检点不能修改");
            return;
          }
          if (scanPoint.isUploadFinish()) {
            setScanHint("已上传的巡检点不能再修改");
            return;
          }
          if (inspectionDetailByDb == null) {
            setScanHint("本地没有对应的巡检点");
            return;
          }
          if (inspectionDetailByDb.isLock()) {
            setScanHint("锁单的巡检点不能修改");
            return;
          }
          boolean canInto = true;
          // For an ordered route the scanned point's position is found by beanId, and any earlier
          // point with no finishDate blocks it; with points A, B, C, scanning C (index 2) while B
          // is unfinished hits i=1 < 2 and is refused, while an unmatched beanId leaves index 0
          // and nothing blocks.
          if (inspectionDetailByDb.isIfOrder()) {
            List<NormalInspectionPoint> taskbillObj = inspectionDetailByDb.getTaskbillObj();
            int index = 0;
            for (NormalInspectionPoint point : taskbillObj) {
              //当前点的指针
              if (scanPoint.getBeanId().equals(point.getBeanId())) {
                index = taskbillObj.indexOf(point);
                break;
              }
            }
            for (int i = 0; i < taskbillObj.size(); i++) {
              NormalInspectionPoint point = taskbillObj.get(i);
              //当前点之前还有未打的点时,不能打当前点
              if (TextUtils.isEmpty(point.getFinishDate())) {
                if (i < index) {
                  setScanHint("请按顺序进行依次扫码");
                  canInto = false;
                  break;
                }
              }
            }
          }
          //如果可以进入日常巡检
          if (canInto) {
            // The standard is loaded on the worker thread so that only the activity start runs on
            // the main thread.
            NormalInspectionStandard normalInspectionStandard = NormalInspectionDbHelper.getInstance().getNormalInspectionStandard(scanPoint.getStandardId());
            MainThreadPostUtils.post(new Runnable() {
              @Override
              public void run() {
                startActivity(new Intent(NormalInspectionListActivity.this, NormalInspectionPointActivity.class).putExtra("billStatus", "扫码")
                    .putExtra("standardBean", normalInspectionStandard).putExtra("pointBean", scanPoint));
                stopLoading();
              }
            });
          }
        } else {
          // Several points share this bind code; only those passing the scan-way check and having
          // local detail become ScanMorePoint entries.
          List<ScanMorePoint> scanMorePoints = new ArrayList<>();
          for (NormalInspectionPoint scanPoint : localPointByCodes) {
            //通过扫码的数据和点上的数据去判定是否一致
            String inspectionWay = scanPoint.getInspectionWay();
            if (!isPass(scanWay, inspectionWay)) {
              continue;
            }
            NormalInspectionDetail inspectionDetailByDb = NormalInspectionDbHelper.getInstance().getInspectionDetailByDb(scanPoint.getTaskbillId());
            if (inspectionDetailByDb != null) {
              ScanMorePoint scanMorePoint = setScanMorePoint(scanPoint, inspectionDetailByDb);
              scanMorePoints.add(scanMorePoint);
            }
          }
          // The hint names the other scan way, which assumes the two ways are "二维码" and "NFC"; for
          // example, a QR scan where no point matched reports that NFC is required.
          String scanTag = "二维码";
          if (scanWay.equals("二维码")) {
            scanTag = "NFC";
          }
          if (scanMorePoints.size() == 0) {
            setScanHint("当前巡检点的巡检方式应是" + scanTag);
            return;
          }
          MainThreadPostUtils.post(new Runnable() {
            @Override
            public void run() {
              // The list is stored through IntentDataHelper under "inspection", and only the
              // returned key travels in the Intent as "points_key".
              String pointsKey = IntentDataHelper.putData(scanMorePoints, "inspection");
              Intent intent = new Intent(NormalInspectionListActivity.this, ScanInspectionPointActivity.class);
              intent.putExtra("points_key", pointsKey);
              startActivity(intent);
              stopLoading();
            }
          });
        }
      }
    });
  }

  /**
   * Can be called from the worker thread because both the toast and stopLoading are posted to the
   * main thread.
   */
  private void setScanHint(final String s) {
    MainThreadPostUtils.post(new Runnable() {
      @Override
      public void run() {
        CommonToast.getInstance(s).show();
        stopLoading();
      }
    });
  }

  /**
   * Combines route-level fields from the detail with the scanned point, so the chooser can show
   * each candidate route.
   */
  private ScanMorePoint setScanMorePoint(NormalInspectionPoint scanPoint, NormalInspectionDetail inspectionDetailByDb) {
    ScanMorePoint scanMorePoint = new ScanMorePoint();
    scanMorePoint.setIfOrder(inspectionDetailByDb.isIfOrder());
    scanMorePoint.setLineName(inspectionDetailByDb.getName());
    scanMorePoint.setPlanstarttime(inspectionDetailByDb.getPlanstarttime());
    scanMorePoint.setPlanendtime(inspectionDetailByDb.getPlanendtime());
    scanMorePoint.setScanPoint(scanPoint);
    scanMorePoint.setTotalPointNum(inspectionDetailByDb.getTotalPointNum());
    scanMorePoint.setTypeName(inspectionDetailByDb.getTypeName());
    scanMorePoint.setProjectName(inspectionDetailByDb.getProjectName());
    scanMorePoint.setProjectId(inspectionDetailByDb.getProjectId());
    scanMorePoint.setPoints(inspectionDetailByDb.getTaskbillObj());
    return scanMorePoint;
  }

  @Override protected void onResume() {
    super.onResume();
    if (mScanWayHelper != null) {
      mScanWayHelper.onResume();
    }
    // Asks again for the transfer list on every resume, so the process card in
    // getTransferOrderList reflects changes made on other screens.
    mPresenter.requestTransferListData(1, 1, 2, false, false, false, "倒序");
  }

  @Override protected void onPause() {
    super.onPause();
    if (mScanWayHelper != null) {
      mScanWayHelper.onPause();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && data != null) {
      // Request 1015 returns the bind code in "sweepJson", and it is looked up as a QR scan.
      if (requestCode == 1015) {
        String bindcode = data.getStringExtra("sweepJson");
        //根据二维码绑定code去查找点的信息
        bindingCode(bindcode, "二维码");
      }
    }
  }

  /**
   * The operation type selects which pages refresh: not-started changes refresh page 1, underway
   * ones page 2, completions pages 2 and 3, a start pages 1 and 2, and an upload page 3.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void inspectionOperationMessages(InspectionOperationInfo inspectionOperationInfo) {
    InspectionNetworkFragment inspectionWaitNetworkFragment = (InspectionNetworkFragment) mFragments.get(0);
    InspectionNetworkFragment inspectionNotStartNetworkFragment = (InspectionNetworkFragment) mFragments.get(1);
    InspectionNetworkFragment inspectionUnderwayNetworkFragment = (InspectionNetworkFragment) mFragments.get(2);
    InspectionNetworkFragment inspectionSubmitNetworkFragment = (InspectionNetworkFragment) mFragments.get(3);
    String operationType = inspectionOperationInfo.getOperationType();
    Map<String, String> info = inspectionOperationInfo.getInfo();
    switch (operationType) {
      case "未开始转单取消":
      case "未开始转单成功":
      case "未开始转单通过":
        inspectionNotStartNetworkFragment.refreshList();
        break;
      case "进行中转单取消":
      case "进行中转单成功":
      case "进行中转单通过":
      case "巡检点完成":
      case "巡检点异常":
        inspectionUnderwayNetworkFragment.refreshList();
        break;
      case "漏检结束":
      case "巡检单完成":
        inspectionUnderwayNetworkFragment.refreshList();
        inspectionSubmitNetworkFragment.refreshList();
        break;
      case "开始成功":
        inspectionNotStartNetworkFragment.refreshList();
        inspectionUnderwayNetworkFragment.refreshList();
        break;
      // "position" is parsed with Integer.parseInt, so a missing or non-numeric value in a
      // non-null info map throws NumberFormatException.
      case "派单成功":
        if (info != null) {
          inspectionWaitNetworkFragment.refreshWaitingList(operationType, Integer.parseInt(info.get("position")));
        }
        // 继续执行接单成功的分支
      case "接单成功":
        if (info != null) {
          inspectionWaitNetworkFragment.refreshWaitingList(operationType, Integer.parseInt(info.get("position")));
        }
        inspectionNotStartNetworkFragment.refreshList();
        break;
      case "巡检数据上传成功":
        inspectionSubmitNetworkFragment.refreshList();
        break;
      default:
        break;
    }
  }

  /**
   * Decrements the first tab's count without going below zero; 3 becomes 2, and 0 stays 0.
   */
  @Override
  public void resetWaitListNumber() {
    int waitNumber = countList[0];
    if (waitNumber > 0) {
      waitNumber -= 1;
    }
    countList[0] = waitNumber;
    stringList.set(0, countTitle(0, String.valueOf(waitNumber)));
    commonNavigator.notifyDataSetChanged();
  }

  /**
   * position must be 0 to 3, or countList throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public void resetInspectionNumber(int position, int number) {
    countList[position] = number;
    stringList.set(position, countTitle(position, String.valueOf(number)));
    commonNavigator.notifyDataSetChanged();
  }

  /**
   * Joins every digit in order into one number, so "a1b2" gives 12; empty input or input with no
   * digits gives 0, and more digits than an int can hold throws NumberFormatException.
   */
  public int extractNumbers(String input) {
    if(TextUtils.isEmpty(input)){
      return 0;
    }
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < input.length(); i++) {
      char c = input.charAt(i);
      if (c >= '0' && c <= '9') {
        sb.append(c);
      }
    }
    String numbersOnly = sb.toString();
    if (TextUtils.isEmpty(numbersOnly)) {
      return 0;
    }
    return Integer.parseInt(numbersOnly);
  }

  /**
   * Positions 0 to 2 pick their own title resource and any other position uses the fourth; the
   * count string must parse as an int, is formatted by CountContext.getCountShow, and is inserted
   * into that resource.
   */
  private String countTitle(int position, String title) {
    int titleInt;
    switch (position) {
      case 0:
        titleInt = R.string.inspection_fragment_0_title;
        break;
      case 1:
        titleInt = R.string.inspection_fragment_1_title;
        break;
      case 2:
        titleInt = R.string.inspection_fragment_2_title;
        break;
      default:
        titleInt = R.string.inspection_fragment_3_title;
        break;
    }
    title = CountContext.getCountShow(Integer.parseInt(title));
    return getResources().getString(titleInt, title);
  }

  /**
   * The process card shows only for a total above zero; the bottom bar is restyled after each
   * change in visibility.
   */
  @Override public void getTransferOrderList(NormalInspectionBean bean) {
    if (bean.getTotal() > 0) {
      card_view_order_process.setVisibility(View.VISIBLE);
    } else {
      card_view_order_process.setVisibility(View.GONE);
    }
    MaintainUtil.resetBottomButtonStyle(bottom_btn_layout);
  }

  /**
   * Called from outside this class; restyles the bottom bar after toggling the submit button.
   */
  public void resetSubmitButton(boolean isShow) {
    if (isShow) {
      submit_normal_inspection_data.setVisibility(View.VISIBLE);
    } else {
      submit_normal_inspection_data.setVisibility(View.GONE);
    }
    MaintainUtil.resetBottomButtonStyle(bottom_btn_layout);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onBackPressed() {
    finishPage();
  }

  /**
   * Returns the incoming "path" extra with RESULT_OK; the back arrow and the system back button
   * both end here.
   */
  private void finishPage() {
    String path = getIntent().getStringExtra("path");
    Intent intent = new Intent();
    intent.putExtra("path", path);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * The label is read from the data set in choiceView; either sort label becomes the new order and
   * refreshes the pages, and "筛选" opens the drawer.
   */
  @Override public void onClickMenu(int position) {
    List<?> menuData = dropDownMenuPopupWindow.getMenuData();
    String s = (String) menuData.get(position);
    switch (s) {
      case "正序" :
      case "倒序":
        sortByEnum = s;
        refreshListAndShowDialog();
        break;
      case "筛选":
        drawerLayoutFilter.openFilter();
        break;
    }
  }

  /**
   * Every fragment attached to the FragmentManager is cast to InspectionNetworkFragment and given
   * the current page index; nothing runs when that index is not below the number of attached
   * fragments.
   */
  private void refreshListAndShowDialog() {
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    int currentItem = mViewPager.getCurrentItem();
    if (currentItem < fragments.size()) {
      for (Fragment fragment : fragments) {
        ((InspectionNetworkFragment) fragment).refreshListAndShowDialog(currentItem);
      }
    }
  }

  /**
   * A checked "全部" node is inserted at the head of the given list before it goes to the drawer; a
   * null or empty list leaves the drawer unchanged.
   */
  @Override public void userPro(List<HouseTreeBean> treelist) {
    if (treelist != null && treelist.size() > 0) {
      HouseTreeBean houseTreeBean = new HouseTreeBean();
      houseTreeBean.name = "全部";
      houseTreeBean.setTreeNodeChecked(true);
      treelist.add(0, houseTreeBean);
      drawerLayoutFilter.putProjectList(treelist);
    }
  }

  /**
   * projectId becomes null if the map has no "projectId" key; the pages then refresh with the new
   * value.
   */
  @Override public void confirmFilter(Map<String, String> filterMap) {
    projectId = filterMap.get("projectId");
    refreshListAndShowDialog();
  }

  @Override public String getProjectId() {
    return projectId;
  }
}
