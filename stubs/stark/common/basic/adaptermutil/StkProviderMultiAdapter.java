/*
 * Stand-in for the stark common library's StkProviderMultiAdapter (not served by any registry):
 * a BRVAH 3 provider adapter whose real items all use view type 1.
 */
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private final int spanCount;

    public StkProviderMultiAdapter() {
        this(1);
    }

    /**
     * @param spanCount the number of columns the screen lays the items out in (its layout manager
     *                  is set by the screen itself)
     */
    public StkProviderMultiAdapter(int spanCount) {
        super();
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        // every data item is drawn by the provider with view type 1
        return 1;
    }

    /**
     * The real items of the list (the empty provider never has an item in the data).
     */
    public List<T> getValidData() {
        return getData();
    }
}
