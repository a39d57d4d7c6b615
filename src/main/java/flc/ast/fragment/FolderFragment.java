/*
 * Serves the folders tab: it inflates its layout, sends taps on four images to one listener, and
 * starts a different screen for each. The three media screens are each opened after their static
 * hasPrivate flag is set to false. The private image first checks SPUtils for a saved password,
 * going to SetPasswordActivity when there is none and showing InputPasswordDialog when one exists.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;

import flc.ast.activity.MyAudioActivity;
import flc.ast.activity.MyPicActivity;
import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.databinding.FragmentFolderBinding;
import flc.ast.dialog.InputPasswordDialog;

import video.jiujiu.palyer.R;

/**
 * The folders tab: the saved videos, pictures and audio, and the password-protected vault.
 */
public class FolderFragment extends Fragment implements View.OnClickListener {

    private FragmentFolderBinding mDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_folder, container, false);
        mDataBinding.ivFolderVideo.setOnClickListener(this);
        mDataBinding.ivFolderPicture.setOnClickListener(this);
        mDataBinding.ivFolderAudio.setOnClickListener(this);
        mDataBinding.ivFolderPrivate.setOnClickListener(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a view whose id has no case falls through and nothing happens.
        switch (v.getId()) {
            case R.id.ivFolderVideo:
                // hasPrivate is a static on the target screen, shared by every way into it, so it
                // is reset to false before each start; without this, a value set elsewhere would
                // carry over into this visit.
                MyVideoActivity.hasPrivate = false;
                startActivity(new Intent(getContext(), MyVideoActivity.class));
                break;
            case R.id.ivFolderPicture:
                MyPicActivity.hasPrivate = false;
                startActivity(new Intent(getContext(), MyPicActivity.class));
                break;
            case R.id.ivFolderAudio:
                MyAudioActivity.hasPrivate = false;
                startActivity(new Intent(getContext(), MyAudioActivity.class));
                break;
            case R.id.ivFolderPrivate:
                // A missing or empty stored password counts as none, so the first tap leads to
                // creating one and later taps ask for it through the dialog.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("password", ""))) {
                    startActivity(new Intent(getContext(), SetPasswordActivity.class));
                } else {
                    // requireContext throws if the fragment is detached, where getContext would
                    // return null; the dialog needs a real context to show.
                    new InputPasswordDialog(requireContext()).show();
                }
                break;
        }
    }
}
