/*
 * Holds one recitation evaluation with its per-track results: book, page, section and interaction
 * ids, an overall int score, user id, timestamp, a status code and a list of EvalInfo tracks, each
 * carrying word-level DyWordBean scores. EvalInfoConverter implements greenDAO's
 * PropertyConverter, turning the track list into a Gson JSON string and back so the nested list
 * fits in a single text column. The two UPLOAD_ constants name status values, though setStatus
 * accepts any int.
 */
package com.jalrorix.greendao.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ReciteInfo {
    public Long id;
    public String bookid;
    public int page_id;
    public int section_id;
    public int interaction_id;
    public int interaction_eval_id;
    public int score;
    public String user_id;
    public long eval_timestamp;
    /**
     * The constants name 1 and 2; the no-argument constructor leaves 0, which matches neither.
     */
    public int status;
    /**
     * Written and read as a whole through EvalInfoConverter; getTrack_info returns this same list,
     * so changes a caller makes to it show up in the entity.
     */
    public ArrayList<EvalInfo> track_info;
    public final static int UPLOAD_SUCCESS = 1;
    public final static int UPLOAD_FAILURE = 2;

    /**
     * Keeps track_info by reference, so later changes to the passed list are seen here.
     */
    public ReciteInfo(Long id, String bookid, int page_id, int section_id, int interaction_id, int interaction_eval_id, int score, String user_id, long eval_timestamp, int status, ArrayList<EvalInfo> track_info) {
        this.id = id;
        this.bookid = bookid;
        this.page_id = page_id;
        this.section_id = section_id;
        this.interaction_id = interaction_id;
        this.interaction_eval_id = interaction_eval_id;
        this.score = score;
        this.user_id = user_id;
        this.eval_timestamp = eval_timestamp;
        this.status = status;
        this.track_info = track_info;
    }

    public String getBookid() {
        return bookid;
    }

    public long getEval_timestamp() {
        return eval_timestamp;
    }

    public Long getId() {
        return id;
    }

    public int getInteraction_eval_id() {
        return interaction_eval_id;
    }

    public int getInteraction_id() {
        return interaction_id;
    }

    public int getPage_id() {
        return page_id;
    }

    public int getScore() {
        return score;
    }

    public int getSection_id() {
        return section_id;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<EvalInfo> getTrack_info() {
        return track_info;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setEval_timestamp(long eval_timestamp) {
        this.eval_timestamp = eval_timestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInteraction_eval_id(int interaction_eval_id) {
        this.interaction_eval_id = interaction_eval_id;
    }

    public void setInteraction_id(int interaction_id) {
        this.interaction_id = interaction_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrack_info(ArrayList<EvalInfo> track_info) {
        this.track_info = track_info;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public ReciteInfo() {
    }

    public static class EvalInfo {

        public int score;
        public ArrayList<DyWordBean> detail;
        public int fluency;
        public int integrity;
        public int pron;
        public int track_id;
        public String track_text;
        public String audio_url;
        /**
         * Has no bearing on the scores, but as a plain non-transient field it is still written to
         * and read from the JSON by the converter.
         */
        public boolean isPlaying;

        public String getAudio_url() {
            return audio_url;
        }

        public ArrayList<DyWordBean> getDetail() {
            return detail;
        }

        public int getFluency() {
            return fluency;
        }

        public int getIntegrity() {
            return integrity;
        }

        public int getPron() {
            return pron;
        }

        public int getScore() {
            return score;
        }

        public int getTrack_id() {
            return track_id;
        }

        public String getTrack_text() {
            return track_text;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public void setDetail(ArrayList<DyWordBean> detail) {
            this.detail = detail;
        }

        public void setFluency(int fluency) {
            this.fluency = fluency;
        }

        public void setIntegrity(int integrity) {
            this.integrity = integrity;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public void setPron(int pron) {
            this.pron = pron;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTrack_id(int track_id) {
            this.track_id = track_id;
        }

        public void setTrack_text(String track_text) {
            this.track_text = track_text;
        }
    }

    /**
     * One word and its int score, held in EvalInfo.detail.
     */
    public static class DyWordBean {
        public String word;
        public int score;

        public int getScore() {
            return score;
        }

        public String getWord() {
            return word;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public DyWordBean(String word, int score) {
            this.word = word;
            this.score = score;
        }

        /**
         * Gson uses a no-argument constructor when one exists, before filling fields from JSON.
         */
        public DyWordBean() {

        }
    }

    /**
     * Maps ArrayList<EvalInfo> to a JSON String and back; each direction maps null to null, so an
     * absent list stays absent.
     */
    public static class EvalInfoConverter implements PropertyConverter<ArrayList<EvalInfo>, String> {

        @Override
        public ArrayList<EvalInfo> convertToEntityProperty(String databaseValue) {
            // A null column returns null rather than an empty list, so readers of track_info must
            // handle null.
            if (databaseValue == null) {
                return null;
            }
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // EvalInfo objects; a raw ArrayList class would give maps instead.
            Type type = new TypeToken<ArrayList<EvalInfo>>() {
            }.getType();
            // For example, [{"score":90,"track_id":1}] becomes a one-element list whose EvalInfo
            // has score 90 and track_id 1, with missing fields at their defaults; malformed text
            // throws JsonSyntaxException.
            return gson.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<EvalInfo> entityProperty) {
            // Checked first because Gson would turn null into the text null instead of a null
            // column.
            if (entityProperty == null) {
                return null;
            } else {
                Gson gson = new Gson();
                // Writes every non-transient field of each EvalInfo, nested DyWordBean details
                // included, so the list round-trips through convertToEntityProperty.
                return gson.toJson(entityProperty);
            }
        }
    }
}
