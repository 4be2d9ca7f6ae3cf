package org.evvovo.feature_base.report;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.evvovo.common_network.NetworkHelper;
import org.evvovo.feature_base.mvvm.RxObserver;

/**
 * Sends the user's reports to the user service.
 */
public class PribenixReportModel {

    /**
     * Posts the JSON content to the report path (e.g. "content_report").
     */
    public static void uploadReport(String path, String content, RxObserver<ResponseBody> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        NetworkHelper.getInstance().obtainRetrofitService(ReportService.class).uploadReport(path, body)
                .subscribe(observer);
    }
}
