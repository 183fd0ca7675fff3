package com.teldelor.demo.content

/** The values of a content's download state, as stored with the content. */
object DownloadState {
    const val NoDownload = ""
    const val InProgress = "in_progress"
    const val SuccessDownload = "success"
    const val FailDownload = "fail"
}
