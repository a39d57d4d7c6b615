/*
 * Maps each bound layout of the app to its generated binding class, in both directions. The static
 * block fills two tables through add(): layout id to layout name, and root tag to layout id.
 * getDataBinder finds the name by id, checks it against the root view's tag and builds the
 * matching binding in its switch. getLayoutId runs the other way, from a tag to an id. Both tables
 * are filled once when the class loads and are only read afterwards, so the switch and the add()
 * calls must name the same layouts.
 */
package flc.ast;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import flc.ast.databinding.ActivityAudioExtractBindingImpl;
import flc.ast.databinding.ActivityAudioMixBindingImpl;
import flc.ast.databinding.ActivityChangePasswordBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityMyAudioBindingImpl;
import flc.ast.databinding.ActivityMyPicBindingImpl;
import flc.ast.databinding.ActivityMyPrivateBindingImpl;
import flc.ast.databinding.ActivityMyVideoBindingImpl;
import flc.ast.databinding.ActivityPicFrameBindingImpl;
import flc.ast.databinding.ActivityPicNineGridBindingImpl;
import flc.ast.databinding.ActivityPicTailorBindingImpl;
import flc.ast.databinding.ActivityPicTextBindingImpl;
import flc.ast.databinding.ActivitySeePhotoBindingImpl;
import flc.ast.databinding.ActivitySeeVideoBindingImpl;
import flc.ast.databinding.ActivitySelectPicBindingImpl;
import flc.ast.databinding.ActivitySelectVideoBindingImpl;
import flc.ast.databinding.ActivitySetPasswordBindingImpl;
import flc.ast.databinding.ActivityVideoFilterBindingImpl;
import flc.ast.databinding.ActivityVideoInvertedBindingImpl;
import flc.ast.databinding.ActivityVideoSpeedBindingImpl;
import flc.ast.databinding.ActivityVideoStickerBindingImpl;
import flc.ast.databinding.ActivityVideoTailorBindingImpl;
import flc.ast.databinding.ActivityVideoTextBindingImpl;
import flc.ast.databinding.DialogInputPasswordBindingImpl;
import flc.ast.databinding.DialogPreserveBindingImpl;
import flc.ast.databinding.FragmentFolderBindingImpl;
import flc.ast.databinding.FragmentToolBindingImpl;
import flc.ast.databinding.ItemAudioMixBindingImpl;
import flc.ast.databinding.ItemMyAudioBindingImpl;
import flc.ast.databinding.ItemSelectVideoBindingImpl;
import flc.ast.databinding.ItemSpeedBindingImpl;
import flc.ast.databinding.ItemTextBindingImpl;
import flc.ast.databinding.ItemVideoFilterBindingImpl;
import flc.ast.databinding.ItemVideoStickerBindingImpl;

import video.jiujiu.palyer.R;

/**
 * Finds the binding class of a layout, as the data binding compiler's generated mapper does: every
 * bound layout's root view carries the tag "layout/<layout name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Layout resource id -> layout name, for every layout that has a binding class. */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
    /** Root tag -> layout resource id. */
    private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        // Each pair ties a layout resource id to the exact name used in its root tag and in the
        // switch of getDataBinder. A layout listed here without a matching case there gets null
        // from getDataBinder.
        add(R.layout.activity_audio_extract, "activity_audio_extract");
        add(R.layout.activity_audio_mix, "activity_audio_mix");
        add(R.layout.activity_change_password, "activity_change_password");
        add(R.layout.activity_home, "activity_home");
        add(R.layout.activity_my_audio, "activity_my_audio");
        add(R.layout.activity_my_pic, "activity_my_pic");
        add(R.layout.activity_my_private, "activity_my_private");
        add(R.layout.activity_my_video, "activity_my_video");
        add(R.layout.activity_pic_frame, "activity_pic_frame");
        add(R.layout.activity_pic_nine_grid, "activity_pic_nine_grid");
        add(R.layout.activity_pic_tailor, "activity_pic_tailor");
        add(R.layout.activity_pic_text, "activity_pic_text");
        add(R.layout.activity_see_photo, "activity_see_photo");
        add(R.layout.activity_see_video, "activity_see_video");
        add(R.layout.activity_select_pic, "activity_select_pic");
        add(R.layout.activity_select_video, "activity_select_video");
        add(R.layout.activity_set_password, "activity_set_password");
        add(R.layout.activity_video_filter, "activity_video_filter");
        add(R.layout.activity_video_inverted, "activity_video_inverted");
        add(R.layout.activity_video_speed, "activity_video_speed");
        add(R.layout.activity_video_sticker, "activity_video_sticker");
        add(R.layout.activity_video_tailor, "activity_video_tailor");
        add(R.layout.activity_video_text, "activity_video_text");
        add(R.layout.dialog_input_password, "dialog_input_password");
        add(R.layout.dialog_preserve, "dialog_preserve");
        add(R.layout.fragment_folder, "fragment_folder");
        add(R.layout.fragment_tool, "fragment_tool");
        add(R.layout.item_audio_mix, "item_audio_mix");
        add(R.layout.item_my_audio, "item_my_audio");
        add(R.layout.item_select_video, "item_select_video");
        add(R.layout.item_speed, "item_speed");
        add(R.layout.item_text, "item_text");
        add(R.layout.item_video_filter, "item_video_filter");
        add(R.layout.item_video_sticker, "item_video_sticker");
    }

    /**
     * Registers one layout in both tables. For example, add(R.layout.item_text, "item_text")
     * stores id -> "item_text" and "layout/item_text_0" -> id. If a name is registered twice, the
     * tag table keeps only the later id, while each id keeps its own name.
     */
    private static void add(int layoutId, String name) {
        // Lets getDataBinder recover the name from an id.
        LAYOUT_NAMES.put(layoutId, name);
        // getLayoutId maps this key back to the id; for "activity_home" the key is
        // "layout/activity_home_0".
        TAG_TO_LAYOUT.put("layout/" + name + "_0", layoutId);
    }

    /**
     * Builds the binding for a single root view after three checks: the id must be registered, the
     * root must carry a tag, and the tag must equal the one add() derived from the name.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The name found here drives both the tag check and the switch below.
        String name = LAYOUT_NAMES.get(layoutId);
        // An id that was never registered gets null instead of an exception, so the caller can
        // treat the layout as not this mapper's.
        if (name == null) {
            return null;
        }
        // The tag is read from the root view that was passed in.
        Object tag = view.getTag();
        // A registered layout whose root has no tag cannot be matched to a binding, so this throws
        // rather than returning anything.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must be exactly layout/<name>_0 for the requested id. Passing a root inflated
        // from item_text but asking for R.layout.activity_home gives "The tag for activity_home is
        // invalid. Received: layout/item_text_0".
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Chooses the binding class by the name found above, so each case string must match a name
        // passed to add() letter for letter.
        switch (name) {
            case "activity_audio_extract":
                return new ActivityAudioExtractBindingImpl(component, view);
            case "activity_audio_mix":
                return new ActivityAudioMixBindingImpl(component, view);
            case "activity_change_password":
                return new ActivityChangePasswordBindingImpl(component, view);
            case "activity_home":
                return new ActivityHomeBindingImpl(component, view);
            case "activity_my_audio":
                return new ActivityMyAudioBindingImpl(component, view);
            case "activity_my_pic":
                return new ActivityMyPicBindingImpl(component, view);
            case "activity_my_private":
                return new ActivityMyPrivateBindingImpl(component, view);
            case "activity_my_video":
                return new ActivityMyVideoBindingImpl(component, view);
            case "activity_pic_frame":
                return new ActivityPicFrameBindingImpl(component, view);
            case "activity_pic_nine_grid":
                return new ActivityPicNineGridBindingImpl(component, view);
            case "activity_pic_tailor":
                return new ActivityPicTailorBindingImpl(component, view);
            case "activity_pic_text":
                return new ActivityPicTextBindingImpl(component, view);
            case "activity_see_photo":
                return new ActivitySeePhotoBindingImpl(component, view);
            case "activity_see_video":
                return new ActivitySeeVideoBindingImpl(component, view);
            case "activity_select_pic":
                return new ActivitySelectPicBindingImpl(component, view);
            case "activity_select_video":
                return new ActivitySelectVideoBindingImpl(component, view);
            case "activity_set_password":
                return new ActivitySetPasswordBindingImpl(component, view);
            case "activity_video_filter":
                return new ActivityVideoFilterBindingImpl(component, view);
            case "activity_video_inverted":
                return new ActivityVideoInvertedBindingImpl(component, view);
            case "activity_video_speed":
                return new ActivityVideoSpeedBindingImpl(component, view);
            case "activity_video_sticker":
                return new ActivityVideoStickerBindingImpl(component, view);
            case "activity_video_tailor":
                return new ActivityVideoTailorBindingImpl(component, view);
            case "activity_video_text":
                return new ActivityVideoTextBindingImpl(component, view);
            case "dialog_input_password":
                return new DialogInputPasswordBindingImpl(component, view);
            case "dialog_preserve":
                return new DialogPreserveBindingImpl(component, view);
            case "fragment_folder":
                return new FragmentFolderBindingImpl(component, view);
            case "fragment_tool":
                return new FragmentToolBindingImpl(component, view);
            case "item_audio_mix":
                return new ItemAudioMixBindingImpl(component, view);
            case "item_my_audio":
                return new ItemMyAudioBindingImpl(component, view);
            case "item_select_video":
                return new ItemSelectVideoBindingImpl(component, view);
            case "item_speed":
                return new ItemSpeedBindingImpl(component, view);
            case "item_text":
                return new ItemTextBindingImpl(component, view);
            case "item_video_filter":
                return new ItemVideoFilterBindingImpl(component, view);
            case "item_video_sticker":
                return new ItemVideoStickerBindingImpl(component, view);
            // Reached only by a registered name that has no case; the caller gets null, as it does
            // for an unknown id.
            default:
                return null;
        }
    }

    /**
     * Only layouts whose root is a merge tag bind several root views; this app has none.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root tag back into its layout id, the reverse of the tag table filled by add().
     */
    @Override
    public int getLayoutId(String tag) {
        // 0 stands for "no layout" here, since Android resource ids are never 0.
        if (tag == null) {
            return 0;
        }
        // An unregistered tag, such as one naming a layout without a binding, also yields 0. The
        // null check comes before unboxing, so no NullPointerException arises.
        Integer layoutId = TAG_TO_LAYOUT.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The layouts declare no binding variables, so there are no BR ids to name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
