package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name. It hands every lookup on to the app's own
 * mapper, flc.ast.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        // Without this delegate, no layout of the app maps to a binding class.
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
