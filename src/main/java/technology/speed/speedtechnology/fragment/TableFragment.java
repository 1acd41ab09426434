/*
 * Shows one production record's details, taken from the static HomePageDetailActivity.homeModel,
 * and turns its quantities and weights into kilogram totals. onCreateView binds the views; then
 * initialize creates the download manager, session and progress dialog, applies one font to the
 * text views and calls populateDetails. The share icon runs shareReport, which downloads a PDF
 * report for the same machine, day and date to external storage and passes it to a share chooser.
 * The other button opens the hourly records screen. homeModel must be set, and must hold integer
 * quantities and numeric weights, before the view is created.
 */
package technology.speed.speedtechnology.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.RetryPolicy;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.activity.HomePageDetailActivity;
import technology.speed.speedtechnology.activity.ShowHourRecordActivity;
import technology.speed.speedtechnology.helper.SessionManager;

public class TableFragment extends Fragment {

    @BindView(R.id.tvHomePageDetailDate)
    TextView tvHomePageDetailDate;
    @BindView(R.id.ivHomePageDetailShare)
    ImageView ivHomePageDetailShare;
    @BindView(R.id.tvHomeDetailMachineNameLabel)
    TextView tvHomeDetailMachineNameLabel;
    @BindView(R.id.tvHomeDetailMachineName)
    TextView tvHomeDetailMachineName;
    @BindView(R.id.tvHomeDetailPartNameLabel)
    TextView tvHomeDetailPartNameLabel;
    @BindView(R.id.tvHomeDetailPartName)
    TextView tvHomeDetailPartName;
    @BindView(R.id.tvHomeDetailPartCavityLable)
    TextView tvHomeDetailPartCavityLable;
    @BindView(R.id.tvHomeDetailPartCavity)
    TextView tvHomeDetailPartCavity;
    @BindView(R.id.tvHomeDetailPartWeightLabel)
    TextView tvHomeDetailPartWeightLabel;
    @BindView(R.id.tvHomeDetailPartWeight)
    TextView tvHomeDetailPartWeight;
    @BindView(R.id.tvHomeDetailRunnerWeightLabel)
    TextView tvHomeDetailRunnerWeightLabel;
    @BindView(R.id.tvHomeDetailRunnerWeight)
    TextView tvHomeDetailRunnerWeight;
    @BindView(R.id.tvHomeDetailMouldChangeTimeLabel)
    TextView tvHomeDetailMouldChangeTimeLabel;
    @BindView(R.id.tvHomeDetailMouldChangeTime)
    TextView tvHomeDetailMouldChangeTime;
    @BindView(R.id.tvHomeDetailTableTotalQtyLabel)
    TextView tvHomeDetailTableTotalQtyLabel;
    @BindView(R.id.tvHomeDetailTableTotalWeightLabel)
    TextView tvHomeDetailTableTotalWeightLabel;
    @BindView(R.id.tvHomeDetailLoassPartLabel)
    TextView tvHomeDetailLoassPartLabel;
    @BindView(R.id.tvHomeDetailLoassPartyQty)
    TextView tvHomeDetailLoassPartyQty;
    @BindView(R.id.tvHomeDetailLoassWeight)
    TextView tvHomeDetailLoassWeight;
    @BindView(R.id.tvHomeDetailFinalPartLabel)
    TextView tvHomeDetailFinalPartLabel;
    @BindView(R.id.tvHomeDetailFinalPartQty)
    TextView tvHomeDetailFinalPartQty;
    @BindView(R.id.tvHomeDetailFinalPartWeight)
    TextView tvHomeDetailFinalPartWeight;
    @BindView(R.id.tvHomeDetailRunnerScrapLabel)
    TextView tvHomeDetailRunnerScrapLabel;
    @BindView(R.id.tvHomeDetailRunnerScrapQty)
    TextView tvHomeDetailRunnerScrapQty;
    @BindView(R.id.tvHomeDetailRunnerScrapWeighTotalWeight)
    TextView tvHomeDetailRunnerScrapWeighTotalWeight;
    @BindView(R.id.tvHomeDetailTotalWeight)
    TextView tvHomeDetailTotalWeight;

    /**
     * Created once per view in initialize and used only by shareReport.
     */
    private ThinDownloadManager downloadManager;
    SessionManager session;
    /**
     * Shown while the PDF downloads and closed by both download callbacks.
     */
    SweetAlertDialog progressDialog;

    /**
     * applyTypeface and populateDetails both touch bound views, so this must run after
     * ButterKnife.bind.
     */
    private void initialize() {

        downloadManager = new ThinDownloadManager();

        session = new SessionManager(getContext());

        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3697DC"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        applyTypeface();

        populateDetails();
    }

    private void applyTypeface() {
        // Loaded from the app's assets once per view creation; the labels and values below all
        // share this one Typeface.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Amble-Italic.ttf");
        tvHomeDetailMachineNameLabel.setTypeface(typeface);
        tvHomeDetailMachineName.setTypeface(typeface);
        tvHomeDetailPartNameLabel.setTypeface(typeface);
        tvHomeDetailPartName.setTypeface(typeface);
        tvHomeDetailPartCavityLable.setTypeface(typeface);
        tvHomeDetailPartCavity.setTypeface(typeface);
        tvHomeDetailPartWeightLabel.setTypeface(typeface);
        tvHomeDetailPartWeight.setTypeface(typeface);
        tvHomeDetailRunnerWeightLabel.setTypeface(typeface);
        tvHomeDetailRunnerWeight.setTypeface(typeface);
        tvHomeDetailMouldChangeTimeLabel.setTypeface(typeface);
        tvHomeDetailMouldChangeTime.setTypeface(typeface);
        tvHomeDetailTableTotalQtyLabel.setTypeface(typeface);
        tvHomeDetailTableTotalWeightLabel.setTypeface(typeface);
        tvHomeDetailLoassPartLabel.setTypeface(typeface);
        tvHomeDetailLoassPartyQty.setTypeface(typeface);
        tvHomeDetailLoassWeight.setTypeface(typeface);
        tvHomeDetailFinalPartLabel.setTypeface(typeface);
        tvHomeDetailFinalPartQty.setTypeface(typeface);
        tvHomeDetailFinalPartWeight.setTypeface(typeface);
        tvHomeDetailRunnerScrapLabel.setTypeface(typeface);
        tvHomeDetailRunnerScrapQty.setTypeface(typeface);
        tvHomeDetailRunnerScrapWeighTotalWeight.setTypeface(typeface);
        tvHomeDetailTotalWeight.setTypeface(typeface);
        tvHomePageDetailDate.setTypeface(typeface);
    }

    public void populateDetails() {
        // The stored date is read as yyyy-MM-dd and shown as dd-MM-yyyy. If parsing fails, the
        // stack trace is printed and the date view keeps its layout text.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(HomePageDetailActivity.homeModel.getDate());
            tvHomePageDetailDate.setText(formatter.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvHomeDetailMachineName.setText(HomePageDetailActivity.homeModel.getMachineName());
        tvHomeDetailPartName.setText(HomePageDetailActivity.homeModel.getPartName());
        tvHomeDetailPartCavity.setText(HomePageDetailActivity.homeModel.getPartCavity());
        tvHomeDetailPartWeight.setText(HomePageDetailActivity.homeModel.getPartWeight());
        tvHomeDetailRunnerWeight.setText(HomePageDetailActivity.homeModel.getRunnerWeight());
        tvHomeDetailMouldChangeTime.setText(HomePageDetailActivity.homeModel.getMouldChangeTime());
        tvHomeDetailLoassPartyQty.setText(HomePageDetailActivity.homeModel.getLossPartQty());
        // Loss weight is the loss quantity times the part weight, divided by 1000 and labelled kg,
        // so the part weight is taken as grams. For 40 parts of 12.5, 500 / 1000 gives 0.5,
        // printed as "0.5 kg".
        double lossPartWeight = (Integer.parseInt(HomePageDetailActivity.homeModel.getLossPartQty()) * Float.parseFloat(HomePageDetailActivity.homeModel.getPartWeight())) / 1000;
        // "#.##" keeps at most two decimals and drops trailing zeros, so 12.0 prints as "12".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        tvHomeDetailLoassWeight.setText(decimalFormat.format(lossPartWeight) + " kg");
        tvHomeDetailFinalPartQty.setText(HomePageDetailActivity.homeModel.getFinalPartQty());
        // The same rule applies to final parts: 960 parts of 12.5 give 12000 / 1000 = 12, shown as
        // "12 kg".
        double finalWeight = (Integer.parseInt(HomePageDetailActivity.homeModel.getFinalPartQty()) * Double.parseDouble(HomePageDetailActivity.homeModel.getPartWeight())) / 1000;
        tvHomeDetailFinalPartWeight.setText(decimalFormat.format(finalWeight) + " kg");
        Log.d("TableFragment", "");
        // The quantity shown in the runner-scrap row is loss plus final parts, for example 40 +
        // 960 = 1000. parseInt throws NumberFormatException on blank or non-integer text, and
        // nothing here catches it.
        double totalDoubleQty = Integer.parseInt(HomePageDetailActivity.homeModel.getLossPartQty()) + Integer.parseInt(HomePageDetailActivity.homeModel.getFinalPartQty());
        tvHomeDetailRunnerScrapQty.setText(decimalFormat.format(totalDoubleQty));
        // Runner weight counts both runner and extra runner quantities: (100 + 20) × 5 / 1000 =
        // 0.6 kg.
        double totalDoubleWeight = ((Integer.parseInt(HomePageDetailActivity.homeModel.getRunnerQty()) + Integer.parseInt(HomePageDetailActivity.homeModel.getExtraRunnerQty())) * Float.parseFloat(HomePageDetailActivity.homeModel.getRunnerWeight())) / 1000.0;
        tvHomeDetailRunnerScrapWeighTotalWeight.setText(decimalFormat.format(totalDoubleWeight) + " kg");
        // The grand total adds loss, final and runner weights; with the examples above, 0.5 + 12 +
        // 0.6 = 13.1 kg.
        tvHomeDetailTotalWeight.setText(decimalFormat.format(lossPartWeight + (finalWeight + totalDoubleWeight)) + " kg");
    }

    /**
     * The progress dialog stays up until the download completes or fails.
     */
    public void shareReport() {
        progressDialog.show();
        // Machine name and date are URL-encoded. start_time and end_time are both the record's
        // date, so the report covers that single date.
        Uri uri = Uri.parse("http://backend.example/app/ms2/api/pdf2.php?user_id=" + session.getUserId() + "&circuit_id=" + Uri.encode(HomePageDetailActivity.homeModel.getMachineName()) + "&day_id=" + HomePageDetailActivity.homeModel.getDayId() + "&start_time=" + Uri.encode(HomePageDetailActivity.homeModel.getDate()) + "&end_time=" + Uri.encode(HomePageDetailActivity.homeModel.getDate()));

        Log.d("TableFragment", "http://backend.example/app/ms2/api/pdf2.php?user_id=" + session.getUserId() + "&circuit_id=" + HomePageDetailActivity.homeModel.getMachineName() + "&day_id=" + HomePageDetailActivity.homeModel.getDayId() + "&start_time=" + Uri.encode(HomePageDetailActivity.homeModel.getDate()) + "&end_time=" + Uri.encode(HomePageDetailActivity.homeModel.getDate()));
        // The file goes to a speed_technology folder at the root of external storage; mkdirs does
        // nothing if the folder already exists.
        String filePath = Environment.getExternalStorageDirectory().toString();
        File dir = new File(filePath + "/speed_technology");
        dir.mkdirs();
        Random rand = new Random();
        // nextInt(10000) gives 0 to 9999, so names run from report-0.pdf to report-9999.pdf.
        int x = rand.nextInt(10000);
        String fileName = "report-" + x + ".pdf";
        final File outputFile = new File(dir, fileName);
        // retry does nothing, and getCurrentTimeout returns the fixed value 50000 on every call.
        RetryPolicy retryPolicy = new RetryPolicy() {
            @Override
            public void retry() {

            }

            @Override
            public int getCurrentTimeout() {
                return 50000;
            }
        };

        // Download the generated PDF report, then offer it for sharing
        DownloadRequest reportRequest = new DownloadRequest(uri)
                .setRetryPolicy(retryPolicy).setDestinationURI(Uri.parse(outputFile.getAbsolutePath()))
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(getActivity())
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        progressDialog.dismiss();
                        // The saved file is shared by its file URI with the PDF MIME type through
                        // a system chooser.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
                        intent.setType("application/pdf");
                        startActivity(Intent.createChooser(intent, "Share Report"));

                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        // The library's message is logged, and a Snackbar anchored to the date
                        // view tells the user.
                        progressDialog.dismiss();
                        Log.d("TableFragment", errorMessage);
                        Snackbar.make(tvHomePageDetailDate, "pdf generate failed", Snackbar.LENGTH_LONG).show();
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {

                    }

                });
        downloadManager.add(reportRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table, container, false);
        // Bind before initialize, which reads the bound views.
        ButterKnife.bind(this, view);

        initialize();
        return view;
    }

    @OnClick(R.id.ivHomePageDetailShare)
    public void onShareButtonClicked() {
        shareReport();
    }

    @OnClick(R.id.btnViewHourlyRecord)
    public void onViewAllRecordButtonClicked() {
        // Opens the hourly records screen without extras.
        Intent intent = new Intent(getContext(), ShowHourRecordActivity.class);
        startActivity(intent);
    }
}
