/*
 * A screen where the user types a description, picks Feedback or Report/Issue, and sends it to the
 * server. ButterKnife binds the views in onCreate, and initViews() then sets up the API service
 * and the disposable container. On a send click, the handler validates the input and checks the
 * network. It then makes the request on an io thread and delivers the results on the main thread.
 * Each subscription goes into the CompositeDisposable, which onDestroy disposes so that pending
 * requests no longer call back into the closed screen.
 */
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

import com.branevio.demo.api.ApiClient;
import com.branevio.demo.api.ApiService;
import com.branevio.demo.g.b.FeedbackResponse;
import com.vizo.photovideomaker.videostatusmaker.R;

import io.reactivex.Observer;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rb_feedback)
    RadioButton rbFeedback;
    @BindView(R.id.rb_report)
    RadioButton rbReport;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_send)
    TextView txtSend;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private ApiService apiService;
    /**
     * Snapshot of the description that validateInput() takes just before sending.
     */
    private String feedbackText;
    /**
     * The default type; validateInput() overwrites it from whichever radio button is checked, and
     * keeps the earlier value if neither is.
     */
    private String feedbackType = "Feedback";
    private io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Runs after binding because it writes to txtTitle.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight, so their callbacks no longer touch the views
        // or the progress dialog.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }

    private void initViews() {
        this.txtTitle.setText("Feedback");
        // Must exist before any send, since onSubscribe adds each subscription to it.
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.apiService = ApiClient.getClient().create(ApiService.class);
    }

    /**
     * The annotation names no ids; clicks arrive through the listeners that the view binding
     * attaches to iv_back and txt_send.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_send:
                playTapSound();
                hideKeyboard(this, this.txtSend);
                // Validation must come before the request because it fills in feedbackType and
                // feedbackText.
                if (validateInput()) {
                    if (isNetworkAvailable()) {
                        // Dismissed in both onError and onComplete.
                        this.progressDialog.show();
                        // subscribeOn runs the network call on the io scheduler. observeOn
                        // delivers the callbacks on the main thread, where the toast and view
                        // updates are allowed. unsubscribeOn keeps disposal off the main thread.
                        this.apiService.sendFeedback(this.feedbackType, this.feedbackText).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<FeedbackResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                FeedbackActivity.this.progressDialog.dismiss();
                            }

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                FeedbackActivity.this.disposables.add(d);
                            }

                            @Override
                            public void onNext(FeedbackResponse response) {
                                // A null or unsuccessful response shows no message, but onComplete
                                // still resets the form.
                                if (response != null && response.success) {
                                    Toast.makeText(FeedbackActivity.this, "Thanks, for your feedback", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onComplete() {
                                FeedbackActivity.this.progressDialog.dismiss();
                                // Resets the type to Feedback and clears the text once the stream
                                // completes, whether or not the response reported success.
                                FeedbackActivity.this.rbFeedback.setChecked(true);
                                FeedbackActivity.this.etDesc.setText("");
                            }
                        });
                        return;
                    }
                    // Reached only when the input is valid but there is no connection.
                    Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Invalid input: validateInput() has already shown its toast.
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
        // Rejects only a fully empty description; text made only of spaces passes.
        if (this.etDesc.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter description", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (this.rbFeedback.isChecked()) {
            this.feedbackType = "Feedback";
        }
        if (this.rbReport.isChecked()) {
            this.feedbackType = "Report/Issue";
        }
        // Reads the field again, so the value sent is the one just validated.
        this.feedbackText = this.etDesc.getText().toString();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
