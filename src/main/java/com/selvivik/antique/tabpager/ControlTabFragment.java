/*
 * Hosts five tab pages in one frame and switches among them with a radio group of five buttons.
 * The base fragment lifecycle calls initView to find the widgets, then initData to build the pages
 * in index order 0 to 4 and show page 0. When a button is checked, its id is mapped to an index
 * and the old index is kept in the static beforeIndex. switchCurrentPage then swaps that page's
 * root view into the frame, reruns its initData and recolors the button labels. Pages go back by
 * calling setChecked with beforeIndex, which reaches the same listener.
 */
package com.selvivik.antique.tabpager;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selvivik.antique.R;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ControlTabFragment extends MyBaseFragment implements RadioGroup.OnCheckedChangeListener{

    private static final String TAG = ControlTabFragment.class.getSimpleName();

    /**
     * Both indices are static, so every instance shares them and pages read them through their ctf
     * reference; initData resets both to 0.
     */
    public static int beforeIndex = 0;  //上一个界面的位置
    public static int mCurrentIndex = 0; //当前的位置
    private RadioGroup rg_content;
    private RadioButton rb_main_installment;
    private RadioButton rb_exhibition_installment;
    private RadioButton rb_market_installment;
    private RadioButton rb_discover_installment;
    private RadioButton rb_mine_installment;

    private FrameLayout fl_content_fragment;

    /**
     * Buttons are kept in page-index order, so position i here is the button for page i in
     * setSelectedColor.
     */
    List<RadioButton> radioButtonList;

    private ViewPager viewPager;
    private TabMainPager tabMainPager;
    private TabExhibitionPager tabExhibitionPager;
    private TabMarketPager tabMarketPager;
    private TabDiscoverPager tabDiscoverPager;
    private TabMinePager tabMinePager;


    /**
     * Index 0 to 4 in this list matches the mCurrentIndex values set in onCheckedChanged, so the
     * order of the adds below must not change independently.
     */
    private List<ViewTabBasePager> mPagerList;




    @Override
    protected View initView() {


        View view = View.inflate(mActivity, R.layout.control_tab,null);

        //初始化控件
        rg_content = (RadioGroup) view.findViewById(R.id.rg_content);

        rb_main_installment = (RadioButton) view.findViewById(R.id.rb_main_installment);
        rb_exhibition_installment = (RadioButton) view.findViewById(R.id.rb_exhibition_installment);
        rb_market_installment = (RadioButton) view.findViewById(R.id.rb_market_installment);
        rb_discover_installment = (RadioButton) view.findViewById(R.id.rb_discover_installment);
        rb_mine_installment = (RadioButton) view.findViewById(R.id.rb_mine_installment);

        fl_content_fragment = (FrameLayout) view.findViewById(R.id.fl_content_fragment);

        return view;
    }

    @Override
    protected void initData() {


        //五个页面
        mPagerList = new ArrayList<>();
        tabMainPager = new TabMainPager(mActivity);
        mPagerList.add(tabMainPager);
        tabExhibitionPager = new TabExhibitionPager(mActivity);
        mPagerList.add(tabExhibitionPager);
        tabMarketPager = new TabMarketPager(mActivity);
        mPagerList.add(tabMarketPager);
        tabDiscoverPager = new TabDiscoverPager(mActivity);
        mPagerList.add(tabDiscoverPager);
        tabMinePager = new TabMinePager(mActivity);
        mPagerList.add(tabMinePager);


        // The listener is attached before any programmatic check, so later setChecked calls reach
        // onCheckedChanged and switch pages.
        getRadioGroup().setOnCheckedChangeListener(this);

        // Built only once per instance, while the pager list above is recreated on every initData
        // call.
        if(radioButtonList==null){
            radioButtonList = new ArrayList<RadioButton>();
            radioButtonList.add(rb_main_installment);
            radioButtonList.add(rb_exhibition_installment);
            radioButtonList.add(rb_market_installment);
            radioButtonList.add(rb_discover_installment);
            radioButtonList.add(rb_mine_installment);
        }


        // Reset here because the static values may still hold indices left by an earlier instance,
        // so the first page shown is always the home tab.
        beforeIndex = 0;
        mCurrentIndex = 0;
        switchCurrentPage();

    }

    /**
     * Checks the button for index 0 to 4 and ignores any other value. Checking a button that is
     * not yet checked fires onCheckedChanged, which updates both indices and switches the page;
     * checking the one already checked changes nothing. The null checks cover calls made before
     * initView has run.
     */
    public void setChecked(int index){
        switch (index){
            case 0:
                if(rb_main_installment!=null){
                    rb_main_installment.setChecked(true);
                }
                break;
            case 1:
                if(rb_exhibition_installment!=null){
                    rb_exhibition_installment.setChecked(true);
                }
                break;
            case 2:
                if(rb_market_installment!=null){
                    rb_market_installment.setChecked(true);
                }
                break;
            case 3:
                if(rb_discover_installment!=null){
                    rb_discover_installment.setChecked(true);
                }
                break;
            case 4:
                if(rb_mine_installment!=null){
                    rb_mine_installment.setChecked(true);
                }
                break;
        }
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: on the exhibition tab (index 1), checking the market button sets beforeIndex to
        // 1 and mCurrentIndex to 2. An unknown id leaves both unchanged, but the current page is
        // still re-shown below.
        switch (checkedId){
            case R.id.rb_main_installment:
                beforeIndex = mCurrentIndex;
                mCurrentIndex = 0;
                break;
            case R.id.rb_exhibition_installment:
                beforeIndex = mCurrentIndex;
                mCurrentIndex = 1;
                break;
            case R.id.rb_market_installment:
                beforeIndex = mCurrentIndex;
                mCurrentIndex = 2;
                break;
            case R.id.rb_discover_installment:
                beforeIndex = mCurrentIndex;
                mCurrentIndex = 3;
                break;
            case R.id.rb_mine_installment:
                beforeIndex = mCurrentIndex;
                mCurrentIndex = 4;
                break;
        }

        switchCurrentPage();
    }


    /**
     * Does nothing until initView has found the frame. It reads mPagerList, so it is usable only
     * after initData has built the pages.
     */
    public void switchCurrentPage() {
        if(fl_content_fragment!=null) {
            //清除上一个界面
            fl_content_fragment.removeAllViews();

            ViewTabBasePager pager = mPagerList.get(mCurrentIndex);
            View rootView = pager.getRootView();

            LogUtils.e(TAG+"mCurrentIndex:"+mCurrentIndex);

            // Called on every switch; for the discover and exhibition pages this rebuilds their
            // adapters and re-requests their lists each time the tab is shown.
            pager.initData();//初始化数据

            fl_content_fragment.addView(rootView);

            setSelectedColor(mCurrentIndex);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The home tab's banner scroll thread would outlive the screen otherwise.
        if (tabMainPager != null) {
            tabMainPager.stopScrollTask();
        }
    }

    public RadioGroup getRadioGroup(){
        return rg_content;
    }

    public TabExhibitionPager getTabExhibitionPager(){
        return tabExhibitionPager;
    }

    public TabMainPager getTabMainPager(){
        return tabMainPager;
    }
    public TabMarketPager getTabMarketPager(){
        return tabMarketPager;
    }
    public TabDiscoverPager getTabDiscoverPager(){
        return tabDiscoverPager;
    }

    public TabMinePager getTabMinePager(){
        return tabMinePager;
    }

    /**
     * 设置所选item文字颜色
     * @param item 所选item
     */
    public void setSelectedColor(int item) {
        LogUtils.e(TAG+"item----"+item);
        for (int i = 0;i < radioButtonList.size();i ++) {
            RadioButton radioButton = radioButtonList.get(i);
            if (i == item) {
                LinearGradient linearGradient=new LinearGradient(0,0,0,60,
                        UIUtils.getColor(R.color.main_bottom_selected),UIUtils.getColor(R.color.main_bottom_selected), Shader.TileMode.CLAMP);
                radioButton.getPaint().setShader(linearGradient);
            } else {
                LinearGradient linearGradient=new LinearGradient(0,0,0,0,
                        UIUtils.getColor(R.color.main_bottom_unselected),UIUtils.getColor(R.color.main_bottom_unselected), Shader.TileMode.CLAMP);
                radioButton.getPaint().setShader(linearGradient);
            }
            // Changing the paint's shader does not redraw the text by itself, so each button is
            // invalidated.
            radioButton.postInvalidate();
        }
    }





}
