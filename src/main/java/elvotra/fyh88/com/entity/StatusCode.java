package elvotra.fyh88.com.entity;

//下载监听状态实体类
public class StatusCode {
    //未下载
    public static final int UNDOWNLOAD = 100;
    //下载中
    public static final int DOWNLOADING = 200;
    //下载暂停
    public static final int PAUSE_DOWNLOAD = 300;
    //下载成功
    public static final int SUCCESS_DOWNLOAD = 400;
    //下载失败
    public static final int FAIL_DOWNLOAD = 500;
    //下载解压成功
    public static final int UNZIP_DOWNLOAD = 600;
    //无网络
    public static final int NoNetWork = 1001;
    // 断网
    public static final int NoInternet = 2001;
    // 异常
    public static final int NoData = 3001;
    // 未知
    public static final int UnKnow = 4001;
    //定位无信息
    public static final int NoLocationData = 5001;
}
