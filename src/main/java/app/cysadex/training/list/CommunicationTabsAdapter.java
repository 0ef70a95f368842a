/*
 * Backs a two-page ViewPager2 with CommunicationTrainingFragment pages. Each page is told its
 * position through the section_number argument; for example, the second tab gets 1. TAB_TITLES
 * holds the tab string resources in page order.
 */
package app.cysadex.training.list;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import in.velrivex.samaya.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;

public final class CommunicationTabsAdapter extends FragmentStateAdapter {

    @NotNull
    public static final Integer[] TAB_TITLES = new Integer[]{
        Integer.valueOf(R.string.tab_text_1),
        Integer.valueOf(R.string.tab_text_2)};

    @Override
    public int getItemCount() {
        return 2;
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter expects a new fragment from each call, because it saves and
        // restores page state itself.
        CommunicationTrainingFragment fragment = new CommunicationTrainingFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("section_number", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    public CommunicationTabsAdapter(@NotNull FragmentManager fragmentManager, @NotNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
