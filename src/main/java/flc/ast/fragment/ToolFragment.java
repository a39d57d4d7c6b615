/*
 * Serves the tools tab: it inflates its layout, listens for taps on six images and turns each into
 * the start of a picker screen. Two images open SelectVideoActivity and four open
 * SelectPicActivity. The tapped tool travels as an int written to the picker's static type field
 * just before startActivity; since the Intent carries no extras, that static is the only channel
 * for the choice.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import flc.ast.activity.SelectPicActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.databinding.FragmentToolBinding;

import video.jiujiu.palyer.R;

/**
 * The tools tab: audio extract and mix start from a video, the four picture tools from a picture.
 */
public class ToolFragment extends Fragment implements View.OnClickListener {

    private FragmentToolBinding mDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tool, container, false);
        mDataBinding.ivToolAudioExtract.setOnClickListener(this);
        mDataBinding.ivToolAudioMix.setOnClickListener(this);
        mDataBinding.ivToolPicFrame.setOnClickListener(this);
        mDataBinding.ivToolPicNineGrid.setOnClickListener(this);
        mDataBinding.ivToolPicTailor.setOnClickListener(this);
        mDataBinding.ivToolPicText.setOnClickListener(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Video tools use codes 10 and 11, picture tools 1 to 4, and each family goes to its own
        // picker class; for example, tapping ivToolPicTailor stores 3 in
        // SelectPicActivity.selectPicType and then starts that screen.
        switch (v.getId()) {
            case R.id.ivToolAudioExtract:
                startSelectVideo(10);
                break;
            case R.id.ivToolAudioMix:
                startSelectVideo(11);
                break;
            case R.id.ivToolPicFrame:
                startSelectPic(1);
                break;
            case R.id.ivToolPicNineGrid:
                startSelectPic(2);
                break;
            case R.id.ivToolPicTailor:
                startSelectPic(3);
                break;
            case R.id.ivToolPicText:
                startSelectPic(4);
                break;
        }
    }

    /**
     * The type is written before startActivity so it is already in place when the picker is
     * created; each call overwrites whatever value a previous tap left.
     */
    private void startSelectVideo(int type) {
        SelectVideoActivity.selectVideoType = type;
        startActivity(new Intent(getContext(), SelectVideoActivity.class));
    }

    /**
     * Same order as startSelectVideo: store the code in the static first, then start the picture
     * picker.
     */
    private void startSelectPic(int type) {
        SelectPicActivity.selectPicType = type;
        startActivity(new Intent(getContext(), SelectPicActivity.class));
    }
}
