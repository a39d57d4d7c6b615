/*
 * Shows the image at the static seePhotoFile, loaded by Glide into the full view; the back button
 * only finishes the activity.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySeePhotoBinding;

import video.jiujiu.palyer.R;

public class SeePhotoActivity extends BaseAc<ActivitySeePhotoBinding> {

    /**
     * The path or URI that the caller must set before launching; Glide loads it once in initView.
     */
    public static String seePhotoFile;

    @Override
    public int onCreate() {
        return R.layout.activity_see_photo;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        Glide.with(mContext).load(seePhotoFile).into(mDataBinding.ivSeePhotoImg);
        mDataBinding.ivSeePhotoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

}
