/*
 * Lets the user pick a text size with a seek bar and a theme with a radio group, and saves both
 * through ISetting when Save is pressed. initComponents reads the stored values to preset the seek
 * bar and the checked button, and the seek bar listener keeps fontSize and its label in step. Save
 * and Cancel only report back through the OnSettingListener, so setListener must be called before
 * either button is tapped. A spinner is also filled from the colors string array.
 */
package belvetec.freebook.kids.bangla_english.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import belvetec.freebook.kids.bangla_english.R;
import belvetec.freebook.kids.bangla_english.adapter.SpinnerAdapter;
import belvetec.freebook.kids.bangla_english.sharepreference.ISetting;
import belvetec.freebook.kids.bangla_english.sharepreference.impl.Setting;

public class DialogSetting extends DialogFragment implements View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {

  private Button mBtSave;
  private Button mBtCancel;
  private SeekBar mSbTextSize;
  private TextView mTvSize;
  private Spinner mSpTheme;
  private RadioGroup mRgTheme;
  /**
   * Changed only in onProgressChanged; Save writes whatever it holds.
   */
  private int fontSize;
  private OnSettingListener listener;
  private ISetting iSetting;
  private SpinnerAdapter spinnerAdapter;
  View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate( R.layout.dialog_setting,container);
    initComponents( rootView);

    return rootView;
  }

  private void initComponents(View view) {

    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    iSetting = new Setting(getContext());
    spinnerAdapter=new SpinnerAdapter(getContext());
    //Find by id
    mBtSave=(Button) view.findViewById(R.id.bt_save);
    mBtSave.setOnClickListener(this);
    mBtCancel=(Button) view.findViewById(R.id.bt_cancel);
    mBtCancel.setOnClickListener(this);
    mTvSize=(TextView) view.findViewById(R.id.tv_text_size);
    mSbTextSize = (SeekBar) view.findViewById(R.id.seekBar1);
    // The listener is attached before setProgress so that the preset size also reaches fontSize
    // and the label.
    mSbTextSize.setOnSeekBarChangeListener(this);
    mSbTextSize.setProgress(Integer.parseInt(iSetting.getFontSize()));
    mSpTheme=(Spinner)  view.findViewById(R.id.sp_theme);
    mRgTheme=(RadioGroup)  view.findViewById(R.id.rg_theme_color);
    mRgTheme.setOnCheckedChangeListener(this);


    // The theme is stored as the position of its button within the group. The child order in the
    // layout must match the themes arrays in the activities.
    mRgTheme.check(mRgTheme.getChildAt(Integer.parseInt(iSetting.getTheme())).getId());

    setSpinnerData();

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.bt_save:
        iSetting.setFontSize(String.valueOf(fontSize));
        // Saved as the checked button's position within the group, the same form initComponents
        // reads back with getChildAt.
        iSetting.setTheme(String.valueOf(mRgTheme.indexOfChild(rootView.findViewById(mRgTheme.getCheckedRadioButtonId()))));
        // Both values are written before the listener is called, so the listener can read the new
        // settings.
        listener.onSettingListener();
        break;
      case R.id.bt_cancel:
        listener.onCancel();
        break;
      default:
        break;
    }
  }



  public interface OnSettingListener{
    void onSettingListener();
    void onCancel();
  }

  public void setListener(OnSettingListener listener) {
    this.listener = listener;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // The raw progress is stored as the font size without scaling, so a progress of 18 saves "18".
    fontSize=progress;
    mTvSize.setText("Text size: "+fontSize);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

  }

  private void setSpinnerData() {
    String[] colors = getResources().getStringArray(R.array.colors);
    mSpTheme.setAdapter(spinnerAdapter.getSpinnerAdapter(colors));
  }
}
