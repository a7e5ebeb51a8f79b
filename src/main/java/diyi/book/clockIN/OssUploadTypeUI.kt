package diyi.book.clockIN

/** What the clock-in video box shows: nothing picked, the picked video, uploading, done, failed. */
enum class OssUploadTypeUI { EMPTY, PREVIEW, PROGRESS, SUCCESS, ERROR }
