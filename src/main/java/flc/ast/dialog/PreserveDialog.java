package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import flc.ast.databinding.DialogPreserveBinding;

import video.jiujiu.palyer.R;

/**
 * Tells the user that a result was saved; its title shows the text given to setCurrentName.
 */
public class PreserveDialog extends Dialog {

    private final DialogPreserveBinding mDataBinding;

    public PreserveDialog(@NonNull Context context) {
        super(context);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_preserve, null, false);
        setContentView(mDataBinding.getRoot());
        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * The text replaces the title each time this is called.
     */
    public void setCurrentName(String name) {
        mDataBinding.titleText.setText(name);
    }
}
