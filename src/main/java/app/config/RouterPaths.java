package app.config;

/**
 * 项目中使用的路径全部放在这里
 */
public final class RouterPaths {

    /**
     * A path here must match the path on the target's route annotation exactly, including case, or
     * navigation finds no route.
     */
    public static final String AUDIO_RESOURCE_PATH = "/blxk/resources/audio";
    public static final String VIDEO_RESOURCE_PATH = "/blxk/resources/video";
    public static final String PICBOOK_PREVIEW_PATH = "/blxk/picbookpreview";
    public static final String PICBOOK_END_PATH = "/blxk/picbookend";
    public static final String WORD_TAPING_PATH = "/blxk/wordtaping";
    public static final String GRAMMAR_PLAYER_PATH = "/blxk/grammarPlayerActivity";
    public static final String DUBBING_PIC_PATH = "/blxk/dubbingpic";
    public static final String TOEF_VIDEO_PATH = "/blxk/toefvideo";
    public static final String HOMEWORK_PATH = "/blxk/homeworknew";
    public static final String PICBOOK_WEB_PATH = "/blxk/picbookweb";
    public static final String NEW_WEBVIEW_PATH = "/blxk/newwebview";
    public static final String GRAMMAR_CHIVOX_PATH = "/blxk/grammerChivoxNewActivity";

    //学习记录--错题本
    public static final String ERROR_BOOK_PATH = "/blxk/errorBook";
    //测评的视频播放器
    public static final String EASE_VIDEO_PLAYER_PATH = "/ease/easeUIVideoPlayerActivity";

    //宝库
    public static final String TREASURE_FOLDER_PATH = "/blxk/treasure/floder";
    public static final String TREASURE_CONTENT_PATH = "/blxk/treasure/content";
    //新宝库
    public static final String TREASURE_STORY_PATH = "/blxk/treasure/story";
    //动态--新闻
    public static final String DYNAMIC_NEWS_PATH = "/blxk/dynamic/news";
    //新闻
    public static final String NEWS_URI = "blxk://news";
    //宝库--儿歌
    public static final String SONGS_URI = "blxk://treasure/songs";
    //宝库--动画
    public static final String ANIMATIONS_URI = "blxk://treasure/animations";
    //宝库--课堂点滴
    public static final String CLASSROOMS_URI = "blxk://treasure/classrooms";
    //宝库--故事
    public static final String STORIES_URI = "blxk://treasure/stories";
    //学习--学字词
    public static final String STUDY_WORDS_PATH = "/blxk/study/words";
    //课程质量
    public static final String COURSE_QUALITY_URI = "blxk://course/quality";

    //传值的名字
    public static final String KEY_OPEN_TYPE = "opentype";
    /**
     * Extra keys are plain strings, so sender and receiver must read the same constant; a
     * mismatched key leaves the receiver without the value.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_URL = "url";
    public static final String KEY_TAG = "tag";
    public static final String KEY_CLASS_ID = "classid";
    public static final String KEY_COLLECTION = "collection";
    public static final String KEY_NEW_MATERIAL_ID = "newmaterialid";
    public static final String KEY_MATERIAL_TYPE = "materialType";
    public static final String KEY_IMG_HOLDER = "imgholder";


    /**
     * Each prefix ends in a slash, so a bare name appended to it forms a full /group/name path, as
     * the constants below and the bridge and main-activity paths do.
     */
    public static final String PREFIX_BLXK = "/blxk/";
    public static final String PREFIX_MVVM = "/mvvm/";
    public static final String PREFIX_EASE = "/ease/";

    // ---------- mvvm 路径 ----------------
    public static final String  MVVM_TEST_PATH = PREFIX_MVVM + "test";
    /**
     * Each of these joins a constant prefix to a literal, which is still a constant expression.
     * For example, MVVM_LAUNCH_PATH is fixed as /mvvm/launch at compile time.
     */
    public static final String  MVVM_LAUNCH_PATH = PREFIX_MVVM + "launch";
    public static final String  MVVM_STUDY_SOURCE_PATH = PREFIX_MVVM + "studysource";
    public static final String  MVVM_PRACTICE_INFO_PATH = PREFIX_MVVM + "practiceInfo";
    public static final String  MVVM_PRACTICE_RESULT_PATH = PREFIX_MVVM + "practiceResult";
    public static final String  MVVM_PRACTICE_EVALUATION_PATH = PREFIX_MVVM + "practiceEvaluation";
    public static final String  MVVM_PRACTICE_ANALYSIS_PATH = PREFIX_MVVM + "practiceAnalysis";

    //mvvm--绘本详情页
    public static final String MVVM_PICBOOK_DETAIL_PATH = PREFIX_MVVM + "picbookdetail";

    //mvvm--语法精品课时界面
    public static final String MVVM_GRAMMAR_LESSON_PATH = PREFIX_MVVM + "grammarTreasureLessonActivity";

    //mvvm--语法精品内容界面
    public static final String MVVM_GRAMMAR_CONTENT_PATH = PREFIX_MVVM + "grammarTreasureContentActivity";

    //mvvm--语法结果界面
    public static final String MVVM_GRAMMAR_RESULT_PATH = PREFIX_MVVM + "grammarResult";

    /**
     * This resolves to /blxk/bridge, in the same group as the literal blxk paths at the top.
     */
    public static final String BRIDGE_PATH = PREFIX_BLXK + "bridge";
    public static final  String MAIN_ACTIVITY_PATH = PREFIX_BLXK + "mainact";
}
