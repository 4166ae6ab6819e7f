package com.branevio.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branevio.demo.b.ApiClient;
import com.branevio.demo.b.ApiService;
import com.branevio.demo.g.b.FeedbackResponse;
import com.vizo.photovideomaker.videostatusmaker.R;

import f.a.g_2;

public class FeedbackActivity extends BaseActivity {
    @BindView
    EditText etDesc;
    @BindView
    ImageView ivBack;
    @BindView
    RadioButton rbFeedback;
    @BindView
    RadioButton rbReport;
    @BindView
    RadioGroup rgType;
    @BindView
    Toolbar toolbar;
    @BindView
    TextView txtSend;
    @BindView
    TextView txtTitle;
    private ApiService apiService;
    private String feedbackText;
    /**
     * Default for the first send; validateInput overwrites it from the checked radio button.
     */
    private String feedbackType = "Feedback";
    private f.a.k.a disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.a(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposables is created in initViews, so it exists once onCreate has run.
        if (!this.disposables.f()) {
            this.disposables.e();
        }
    }

    private void initViews() {
        this.txtTitle.setText("Feedback");
        // Must exist before any send, since the subscribe callback b adds each subscription to it.
        this.disposables = new f.a.k.a();
        this.apiService = ApiClient.getClient().b(ApiService.class);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_send:
                playTapSound();
                hideKeyboard(this, this.txtSend);
                // Validation also stores feedbackType and feedbackText, which the request below
                // reads.
                if (validateInput()) {
                    if (isNetworkAvailable()) {
                        // Dismissed in both the error callback d and the callback a.
                        this.progressDialog.show();
                        this.apiService.sendFeedback(this.feedbackType, this.feedbackText).d(f.a.j.b.a.a()).i(f.a.p.a.a()).k(f.a.p.a.a()).a(new g_2<FeedbackResponse>() {
                            @Override
                            public void d(Throwable e) {
                                FeedbackActivity.this.progressDialog.dismiss();
                            }

                            @Override
                            public void b(f.a.k.b_2 d) {
                                FeedbackActivity.this.disposables.b(d);
                            }

                            @Override
                            public void f(FeedbackResponse response) {
                                // The thanks toast needs a non-null response with success set;
                                // otherwise nothing is shown.
                                if (response != null && response.success) {
                                    Toast.makeText(FeedbackActivity.this, "Thanks, for your feedback", 0).show();
                                }
                            }

                            @Override
                            public void a() {
                                // Resets the form to the Feedback option with an empty
                                // description.
                                FeedbackActivity.this.progressDialog.dismiss();
                                FeedbackActivity.this.rbFeedback.setChecked(true);
                                FeedbackActivity.this.etDesc.setText("");
                            }
                        });
                        return;
                    }
                    Toast.makeText(this, "No Internet Connection", 0).show();
                    return;
                }
                return;
            case R.id.iv_back:
                playTapSound();
                onBackPressed();
                return;
            default:
                return;
        }
    }

    private boolean validateInput() {
        // Only an empty string is rejected; whitespace-only text passes.
        if (this.etDesc.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter description", Toast.LENGTH_SHORT).show();
            return false;
        }
        // If neither button is checked feedbackType keeps its previous value; if both were,
        // Report/Issue wins as it is checked last.
        if (this.rbFeedback.isChecked()) {
            this.feedbackType = "Feedback";
        }
        if (this.rbReport.isChecked()) {
            this.feedbackType = "Report/Issue";
        }
        this.feedbackText = this.etDesc.getText().toString();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
