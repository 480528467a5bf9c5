/*
 * Shows one string per option in a RecyclerView and keeps the chosen index in selectedPos, which
 * starts from the constructor argument. A tap stores the tapped position, rebinds every row
 * through notifyDataSetChanged so only the new row is drawn selected, and then passes the
 * position, its string and the setting type to the listener.
 */
package com.jallero.aghanielcartoon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.databinding.ItemFontSettingsBinding;
import com.jallero.aghanielcartoon.utilities.enums.SongSettingsType;

import java.util.List;

/**
 * Lists the options of one song setting (font or size) with the chosen one selected. A click
 * selects the row and tells the listener its position.
 */
public class SongSettingsAdapter extends RecyclerView.Adapter<SongSettingsAdapter.SettingViewHolder> {

  private final Context context;
  /**
   * The index passed to the listener is an index into this list.
   */
  private final List<String> settingList;
  private final SettingClickListener settingClickListener;
  /**
   * Passed back unchanged with each click, so one listener can tell the font list from the size
   * list.
   */
  private final SongSettingsType type;
  /**
   * Index of the row drawn selected; a value outside the list, such as -1, leaves no row selected.
   */
  private int selectedPos;

  public SongSettingsAdapter(Context context, List<String> settingList,
      SettingClickListener settingClickListener, int selectedPos, SongSettingsType type) {
    this.context = context;
    this.settingList = settingList;
    this.settingClickListener = settingClickListener;
    this.selectedPos = selectedPos;
    this.type = type;
  }

  @NonNull
  @Override
  public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ItemFontSettingsBinding settingsBinding = ItemFontSettingsBinding.inflate(inflater, parent, false);
    return new SettingViewHolder(settingsBinding);
  }

  @Override
  public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public int getItemCount() {
    return settingList.size();
  }

  class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ItemFontSettingsBinding settingsBinding;

    private SettingViewHolder(@NonNull ItemFontSettingsBinding settingsBinding) {
      super(settingsBinding.getRoot());
      this.settingsBinding = settingsBinding;
      settingsBinding.getRoot().setOnClickListener(this);
    }

    private void bind(int position) {
      settingsBinding.setName(settingList.get(position));
      // the selected row takes the selected state of its background and text colours
      settingsBinding.settingTv.setSelected(position == selectedPos);
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      // The new index is stored before the rebind so that bind sees it; notifyDataSetChanged
      // rebinds every visible row, which clears the old selection without tracking which row held
      // it.
      selectedPos = position;
      notifyDataSetChanged();
      settingClickListener.onSettingClickListener(position, settingList.get(position), type);
    }
  }

  public interface SettingClickListener {
    void onSettingClickListener(int position, String settingValue, SongSettingsType type);
  }
}
