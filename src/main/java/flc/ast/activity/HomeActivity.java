/*
 * Runs the home screen. Six buttons each open the video picker with a tool number, and two tab
 * buttons swap a fragment into the content area and mark which tab is selected. The tools tab
 * opens at start through a simulated click, so the same onClick path sets up the first tab.
 */
package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FolderFragment;
import flc.ast.fragment.ToolFragment;

import video.jiujiu.palyer.R;

/**
 * The start screen: the six video tools, and the tools and folders tabs.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeVideoFilter.setOnClickListener(this);
        mDataBinding.tvHomeVideoSticker.setOnClickListener(this);
        mDataBinding.tvHomeVideoTailor.setOnClickListener(this);
        mDataBinding.tvHomeVideoInverted.setOnClickListener(this);
        mDataBinding.tvHomeVideoSpeed.setOnClickListener(this);
        mDataBinding.tvHomeVideoText.setOnClickListener(this);
        mDataBinding.tvHomeTool.setOnClickListener(this);
        mDataBinding.tvHomeFolder.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // performClick goes through onClick, so the tools tab opens with its fragment and selected
        // state as if it had been tapped.
        mDataBinding.tvHomeTool.performClick();
    }

    @Override
    public void onClick(View v) {
        // Tool numbers follow the button order: 1 filter, 2 sticker, 3 tailor, 4 inverted, 5
        // speed, 6 text.
        switch (v.getId()) {
            case R.id.tvHomeVideoFilter:
                startSelectVideo(1);
                break;
            case R.id.tvHomeVideoSticker:
                startSelectVideo(2);
                break;
            case R.id.tvHomeVideoTailor:
                startSelectVideo(3);
                break;
            case R.id.tvHomeVideoInverted:
                startSelectVideo(4);
                break;
            case R.id.tvHomeVideoSpeed:
                startSelectVideo(5);
                break;
            case R.id.tvHomeVideoText:
                startSelectVideo(6);
                break;
            case R.id.tvHomeTool:
                showTab(new ToolFragment(), true);
                break;
            case R.id.tvHomeFolder:
                showTab(new FolderFragment(), false);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void startSelectVideo(int type) {
        // The type is written to the static field before the picker starts, so it is already set
        // when the next screen opens.
        SelectVideoActivity.selectVideoType = type;
        startActivity(SelectVideoActivity.class);
    }

    private void showTab(Fragment fragment, boolean toolTab) {
        mDataBinding.tvHomeTool.setSelected(toolTab);
        mDataBinding.tvHomeFolder.setSelected(!toolTab);
        // Each tap builds a new fragment and replaces whatever is in flHomeContent, so tapping the
        // current tab again rebuilds it.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContent, fragment).commit();
    }
}
