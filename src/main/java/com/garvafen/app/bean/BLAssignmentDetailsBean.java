package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLAssignmentDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class AnswerBean {
            private List<DiscussesBean> discusses;
            private ContentBean content;

            public List<DiscussesBean> getDiscusses() {
                return discusses;
            }

            public ContentBean getContent() {
                return content;
            }

            public static class ContentBean {
                private String text;
                private List<ImagesBean> images;
                private List<VideoBean> video;
                private List<AudioBean> audio;

                public String getText() {
                    return text;
                }

                public List<ImagesBean> getImages() {
                    return images;
                }

                public List<VideoBean> getVideo() {
                    return video;
                }

                public List<AudioBean> getAudio() {
                    return audio;
                }

                public static class AudioBean {
                    private String url;
                    private int time;

                    public String getUrl() {
                        return url;
                    }

                    public int getTime() {
                        return time;
                    }
                }

                public static class ImagesBean {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }

                public static class VideoBean {
                    private String url;
                    private int time;

                    public String getUrl() {
                        return url;
                    }

                    public int getTime() {
                        return time;
                    }
                }
            }

            public static class DiscussesBean {
                private String teacher;
                private String score;
                private int created_at;
                private ContentBean content;

                public String getTeacher() {
                    return teacher;
                }

                public String getScore() {
                    return score;
                }

                public int getCreated_at() {
                    return created_at;
                }

                public ContentBean getContent() {
                    return content;
                }

                public static class ContentBean {
                    private String text;
                    private List<ImagesBean> images;
                    private List<VideoBean> video;
                    private List<AudioBean> audio;

                    public String getText() {
                        return text;
                    }

                    public List<ImagesBean> getImages() {
                        return images;
                    }

                    public List<VideoBean> getVideo() {
                        return video;
                    }

                    public List<AudioBean> getAudio() {
                        return audio;
                    }

                    public static class AudioBean {
                        private String url;
                        private int time;

                        public String getUrl() {
                            return url;
                        }

                        public int getTime() {
                            return time;
                        }
                    }

                    public static class ImagesBean {
                        private String url;

                        public String getUrl() {
                            return url;
                        }
                    }

                    public static class VideoBean {
                        private String url;
                        private int time;

                        public String getUrl() {
                            return url;
                        }

                        public int getTime() {
                            return time;
                        }
                    }
                }
            }
        }

        public static class QuestionBean {
            private String classX;
            private String title;
            private TeacherBean teacher;
            private int expired_at;
            private ContentBean content;

            public String getClassX() {
                return classX;
            }

            public String getTitle() {
                return title;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public int getExpired_at() {
                return expired_at;
            }

            public ContentBean getContent() {
                return content;
            }

            public static class ContentBean {
                private String text;
                private List<ImagesBean> images;
                private List<VideoBean> video;
                private List<AudioBean> audio;

                public String getText() {
                    return text;
                }

                public List<ImagesBean> getImages() {
                    return images;
                }

                public List<VideoBean> getVideo() {
                    return video;
                }

                public List<AudioBean> getAudio() {
                    return audio;
                }

                public static class AudioBean {
                    private String url;
                    private int time;

                    public String getUrl() {
                        return url;
                    }

                    public int getTime() {
                        return time;
                    }
                }

                public static class ImagesBean {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }

                public static class VideoBean {
                    private String url;
                    private int time;

                    public String getUrl() {
                        return url;
                    }

                    public int getTime() {
                        return time;
                    }
                }
            }

            public static class TeacherBean {
                private String user_name;

                public String getUser_name() {
                    return user_name;
                }
            }
        }
    }
}
