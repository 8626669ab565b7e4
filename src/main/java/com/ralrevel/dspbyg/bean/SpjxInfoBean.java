/*
 * The types mirror the JSON tree: one ShowInfo root, two text lists whose entries share one shape,
 * persons grouped by class or left unknown, and a three-level tag tree. Every time range is an
 * AudioInfoSetDTO, a TextInfoSetDTO or a VideoAppearSetDTO. A person reaches its ranges directly
 * through AppearSet, while an L3 tag reaches them only through AppearIndexPairSetBean indices into
 * AppearInfo. Every member is read through getters, and nothing here sets a field.
 */
package com.ralrevel.dspbyg.bean;

import java.util.List;

/**
 * The analysis result of a task (TbTaskYspzwz.content, JSON whose keys are the getters' names):
 * spoken text (AudioInfoSet), on-screen text (TextInfoSet), persons (ClassifiedPersonInfoSet,
 * UnknownPersonSet) and scene tags (FrameTagSet). Times are seconds.
 */
public class SpjxInfoBean {
    /**
     * The single root key; if the JSON lacks it, getShowInfo returns null and no part of the
     * result is reachable.
     */
    private ShowInfoDTO ShowInfo;

    public ShowInfoDTO getShowInfo() {
        return ShowInfo;
    }

    public static class ShowInfoDTO {
        /**
         * Spoken and on-screen text come as separate lists with the same entry shape.
         */
        private List<AudioInfoSetDTO> AudioInfoSet;
        private List<TextInfoSetDTO> TextInfoSet;
        private List<ClassifiedPersonInfoSetDTO> ClassifiedPersonInfoSet;
        /**
         * Persons outside any group: a flat list with no ClassifyName, unlike
         * ClassifiedPersonInfoSet.
         */
        private List<PersonInfoDTO> UnknownPersonSet;
        private FrameTagSetDTO FrameTagSet;

        public List<AudioInfoSetDTO> getAudioInfoSet() {
            return AudioInfoSet;
        }

        public List<TextInfoSetDTO> getTextInfoSet() {
            return TextInfoSet;
        }

        public List<ClassifiedPersonInfoSetDTO> getClassifiedPersonInfoSet() {
            return ClassifiedPersonInfoSet;
        }

        public List<PersonInfoDTO> getUnknownPersonSet() {
            return UnknownPersonSet;
        }

        public FrameTagSetDTO getFrameTagSet() {
            return FrameTagSet;
        }

        /**
         * A line of text and when it is heard or seen.
         */
        public static class AudioInfoSetDTO {
            private String Content;
            /**
             * Seconds as floats, e.g. 12.5 to 15.0 covers 2.5 s.
             */
            private float StartTimeStamp;
            private float EndTimeStamp;

            public String getContent() {
                return Content;
            }

            public float getStartTimeStamp() {
                return StartTimeStamp;
            }

            public float getEndTimeStamp() {
                return EndTimeStamp;
            }
        }

        /**
         * Adds nothing of its own; it gives TextInfoSet entries their own type while they read the
         * same Content and timestamp keys.
         */
        public static class TextInfoSetDTO extends AudioInfoSetDTO {
        }

        /**
         * A group of known persons (ClassifyName) and the persons in it.
         */
        public static class ClassifiedPersonInfoSetDTO {
            /**
             * One name for the whole group; the persons inside carry only their own Name.
             */
            private String ClassifyName;
            private List<PersonInfoDTO> PersonInfoSet;

            public String getClassifyName() {
                return ClassifyName;
            }

            public List<PersonInfoDTO> getPersonInfoSet() {
                return PersonInfoSet;
            }
        }

        /**
         * A person and the time ranges in which the person appears.
         */
        public static class PersonInfoDTO {
            private String Name;
            /**
             * Uses the scene range type, so a person's ranges read the same timestamp and ImageURL
             * keys as scenes.
             */
            private List<FrameTagSetDTO.AppearInfoDTO.VideoAppearSetDTO> AppearSet;

            public String getName() {
                return Name;
            }

            public List<FrameTagSetDTO.AppearInfoDTO.VideoAppearSetDTO> getAppearSet() {
                return AppearSet;
            }
        }

        /**
         * Scene tags in three levels; an L3 tag points into AppearInfo's lists.
         */
        public static class FrameTagSetDTO {
            /**
             * The top level of the tree: each TagSetDTO holds L2 tags and each of those holds L3
             * tags, and only L3 tags point at time ranges.
             */
            private List<TagSetDTO> TagSet;
            private AppearInfoDTO AppearInfo;

            public List<TagSetDTO> getTagSet() {
                return TagSet;
            }

            public AppearInfoDTO getAppearInfo() {
                return AppearInfo;
            }

            public static class TagSetDTO {
                private String Name;
                private List<L2TagSetDTO> L2TagSet;

                public String getName() {
                    return Name;
                }

                public List<L2TagSetDTO> getL2TagSet() {
                    return L2TagSet;
                }

                public static class L2TagSetDTO {
                    private String Name;
                    private List<L3TagSetDTO> L3TagSet;

                    public String getName() {
                        return Name;
                    }

                    public List<L3TagSetDTO> getL3TagSet() {
                        return L3TagSet;
                    }

                    public static class L3TagSetDTO {
                        private String Name;
                        /**
                         * One tag may list several pairs and so several ranges; a pair with
                         * AppearIndex 3 and Index n means entry n of
                         * AppearInfo.getVideoAppearSet().
                         */
                        private List<AppearIndexPairSetBean> AppearIndexPairSet;

                        public String getName() {
                            return Name;
                        }

                        public List<AppearIndexPairSetBean> getAppearIndexPairSet() {
                            return AppearIndexPairSet;
                        }
                    }
                }
            }

            public static class AppearInfoDTO {
                /**
                 * The list that AppearIndex 3 selects, which the L3 pairs index into.
                 */
                private List<VideoAppearSetDTO> VideoAppearSet;

                public List<VideoAppearSetDTO> getVideoAppearSet() {
                    return VideoAppearSet;
                }

                /**
                 * A time range, with a frame image for scenes.
                 */
                public static class VideoAppearSetDTO {
                    private float StartTimeStamp;
                    private float EndTimeStamp;
                    private String ImageURL;

                    public float getStartTimeStamp() {
                        return StartTimeStamp;
                    }

                    public float getEndTimeStamp() {
                        return EndTimeStamp;
                    }

                    public String getImageURL() {
                        return ImageURL;
                    }
                }
            }
        }
    }
}
