/*
 * Holds one assignment as Gson parses it: data splits into the question that was set and the
 * student's answer, and the answer can carry teacher discussions. Question, answer and each
 * discussion hold their own content of text plus image, video and audio lists. Each of these
 * nested classes is its own type, so content from one part can't be assigned to another. The bean
 * travels between screens as a Parcelable whose parcel body is one JSON string, written by
 * writeToParcel and rebuilt by CREATOR.
 */
package com.garvafen.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLAssignmentDetailsBean implements android.os.Parcelable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    // Passed between screens in an Intent: the whole bean travels as its JSON form.
    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors; it only ever holds the one JSON
        // string.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson walks the whole object tree, every nested bean included, into a single string, and
        // the flags are ignored. Gson skips static fields, so CREATOR is not written into the
        // JSON.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    /**
     * Creator resolves to Parcelable.Creator, a nested interface this class inherits by
     * implementing Parcelable. Android needs a public static field named CREATOR to rebuild the
     * bean from a parcel.
     */
    public static final Creator<BLAssignmentDetailsBean> CREATOR = new Creator<BLAssignmentDetailsBean>() {
        @Override
        public BLAssignmentDetailsBean createFromParcel(android.os.Parcel in) {
            // Reads back the single string that writeToParcel wrote and parses it into a new bean,
            // so the two methods must keep writing and reading exactly one string in the same
            // order.
            return new com.google.gson.Gson().fromJson(in.readString(), BLAssignmentDetailsBean.class);
        }

        @Override
        public BLAssignmentDetailsBean[] newArray(int size) {
            // Android calls this when it unparcels arrays; it returns a new array of the given
            // size with every slot null.
            return new BLAssignmentDetailsBean[size];
        }
    };

    public static class DataBean {
        private AnswerBean answer;
        private QuestionBean question;

        public AnswerBean getAnswer() {
            return answer;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        /**
         * The student's reply, with its own content, the list of discussions under it and the
         * is_amend and answered_at values.
         */
        public static class AnswerBean {
            private List<DiscussesBean> discusses;
            private ContentBean content;
            private int is_amend;
            /**
             * Stored as a long, while the other time fields in this file are ints.
             */
            private long answered_at;
            private int answer_id;

            public int getAnswer_id() {
                return answer_id;
            }

            /**
             * The only setter in the answer, so screens can swap the discussion list after
             * parsing.
             */
            public void setDiscusses(List<DiscussesBean> discusses) {
                this.discusses = discusses;
            }

            public int getIs_amend() {
                return is_amend;
            }

            public long getAnswered_at() {
                return answered_at;
            }

            public List<DiscussesBean> getDiscusses() {
                return discusses;
            }

            public ContentBean getContent() {
                return content;
            }

            /**
             * Only this content's video items carry an image field besides url and time; the
             * discussion and question versions of VideoBean have just url and time.
             */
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
                    /**
                     * The number is taken as it appears in the JSON; nothing here converts or
                     * checks it.
                     */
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
                    private String image;

                    public String getImage() {
                        return image;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public int getTime() {
                        return time;
                    }
                }
            }

            /**
             * One discussion entry under the answer, holding the teacher, a score string, a
             * created_at int and a content of its own.
             */
            public static class DiscussesBean {
                private TeacherBean teacher;
                /**
                 * Kept as a String, so Gson does not parse it as a number; a caller that wants a
                 * number must parse it.
                 */
                private String score;
                private int created_at;
                private ContentBean content;

                public TeacherBean getTeacher() {
                    return teacher;
                }

                public static class TeacherBean {
                    private String user_name;

                    public String getUser_name() {
                        return user_name;
                    }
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

                /**
                 * Has the same shape as the answer's content apart from the video image field, yet
                 * it is a separate type, and its lists are null when their keys are absent.
                 */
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

        /**
         * The assignment as set, holding its class, title, teacher, expired_at and content.
         */
        public static class QuestionBean {
            /**
             * Java can't name a field class, so this annotation maps the JSON key class onto the
             * classX field.
             */
            @SerializedName("class")
            private ClassXBean classX;
            private String title;
            private TeacherBean teacher;
            /**
             * An int read straight from the JSON with no conversion in this class.
             */
            private int expired_at;
            private ContentBean content;

            public ClassXBean getClassX() {
                return classX;
            }

            public static class ClassXBean {
                private String class_name;

                public String getClass_name() {
                    return class_name;
                }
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

            /**
             * The question's text and media, in the same shape as the discussion content but
             * declared as its own class.
             */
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

            /**
             * A separate type from the discussion's TeacherBean, though both carry only user_name.
             */
            public static class TeacherBean {
                private String user_name;

                public String getUser_name() {
                    return user_name;
                }
            }
        }
    }
}
