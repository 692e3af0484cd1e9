/* Stand-in for Groupie's OnItemClickListener (not served by the registry). */
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
