/*
 * Stand-in for the student API's grammar course, practice (evaluation) and error-book methods:
 * grammarVideoCourse_*, studyGrammarVideoCourseLesson_*, evaluation_*, errorBook_* and
 * videoCourse_questionCategoryList. It is part of the server stand-in (StubServer) and takes its
 * lessons, questions, papers and the user's earlier wrong answers from stubs/stubserver/practice.json.
 * Answers are marked against the questions' right_answer (a video part counts once watched, a
 * speaking question by the engine's score), part states, stars and paper results are computed from
 * the answers kept, every wrong answer goes into the error book and a repaired one leaves it.
 * Old screens name a grammar lesson by video_course_lesson_id (or lesson_id) and a paper by
 * evaluation_id and read plain arrays; the MVVM screens send new_material_id and read {list: [...]}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PracticeArea implements StubServer.Area {

    private final StubServer server;
    private final JsonObject grammar;
    private final JsonObject evaluation;
    /** Grammar answers: lesson (video_lesson_id) -> part -> question_id -> right. */
    private final Map<Integer, Map<Integer, Map<Integer, Boolean>>> grammarAnswers = new HashMap<>();
    /** Handed-in papers by evaluation_id, with their marked answers. */
    private final Map<Integer, JsonObject> handedIn = new HashMap<>();
    /** Error-book records (wrong answers) by record id. */
    private final Map<Integer, JsonObject> grammarErrors = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> evaluationErrors = new LinkedHashMap<>();
    private int nextId = 7001;

    PracticeArea(StubServer server) {
        this.server = server;
        JsonObject data = StubServer.loadData("practice.json");
        grammar = data.getAsJsonObject("grammar");
        evaluation = data.getAsJsonObject("evaluation");
        for (JsonElement e : grammar.getAsJsonArray("errors")) {
            JsonObject o = e.getAsJsonObject();
            addGrammarError(find(grammar.getAsJsonArray("lessons"), "video_lesson_id", o.get("video_lesson_id").getAsString()),
                    grammarQuestion(o.get("question_id").getAsInt()), o.get("source").getAsInt(), o.get("user_answer").getAsString());
        }
        for (JsonElement e : evaluation.getAsJsonArray("handed_in")) {
            JsonObject o = e.getAsJsonObject();
            handIn(find(evaluation.getAsJsonArray("papers"), "evaluation_id", o.get("evaluation_id").getAsString()),
                    o.get("class_id").getAsString(), o.get("time_length").getAsString(), JsonParser.parseString(o.get("answer").getAsString()).getAsJsonObject());
        }
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "grammarVideoCourse_lessionLists":
                return p.containsKey("new_material_id") ? lessonInfo(p) : lessonList(p);
            case "grammarVideoCourse_questionLists":
            case "studyGrammarVideoCourseLesson_questionLists":
                return questionList(p);
            case "grammarVideoCourse_questionPosition":
            case "studyGrammarVideoCourseLesson_questionPosition":
                return questionPosition(p);
            case "grammarVideoCourse_answer":
            case "studyGrammarVideoCourseLesson_answer":
                return grammarAnswer(p);
            case "grammarVideoCourse_categoryInfo":
                return categoryInfo(p);
            case "grammarVideoCourse_again":
                return again(p);
            case "grammarVideoCourse_next":
                return next(p);
            case "evaluation_teachWeek":
                return StubServer.ok(listOf(evaluation.getAsJsonArray("weeks").deepCopy()));
            case "evaluation_lists":
                return evaluationList(p);
            case "evaluation_info":
            case "evaluation_listQuestions":
            case "evaluation_answerSubmit":
            case "evaluation_answerResult":
            case "evaluation_answerAnalysis":
            case "evaluation_resetEvaluation":
            case "evaluation_getUrl":
                return paperMethod(method, p);
            case "errorBook_errorCountList":
                return errorCounts();
            case "errorBook_evaluationErrorQuestionClassList":
                return StubServer.ok(listOf(groups(kept(evaluationErrors, p), "class_id", "class_name")));
            case "errorBook_evaluationErrorQuestionWeekList":
                return StubServer.ok(listOf(groups(kept(evaluationErrors, p, "class_id"), "week", "week_name")));
            case "errorBook_evaluationErrorQuestionList":
                return StubServer.ok(rows(kept(evaluationErrors, p, "class_id", "week")));
            case "errorBook_evaluationErrorQuestionInfo":
                return StubServer.ok(details(kept(evaluationErrors, p, "class_id", "week"), "id"));
            case "errorBook_evaluationErrorQuestionRepair":
                return repair(evaluationErrors, p.get("evaluation_user_answer_id"), p.get("repair_answer"));
            case "errorBook_videoCourseErrorQuestionCourseList":
                return StubServer.ok(listOf(groups(kept(grammarErrors, p, "system_id"), "video_course_id", "course_name")));
            case "errorBook_videoCourseErrorQuestionLessonList":
                return StubServer.ok(listOf(groups(kept(grammarErrors, p, "system_id", "video_course_id"), "lesson_num", "lesson_name")));
            case "errorBook_videoCourseErrorQuestionCategoryList":
                return StubServer.ok(listOf(groups(kept(grammarErrors, p, "system_id", "video_course_id", "lesson_num"),
                        "question_category", "question_category_name")));
            case "errorBook_videoCourseErrorQuestionBySearch":
                return StubServer.ok(rows(kept(grammarErrors, p, VIDEO_ERROR_KEYS)));
            case "errorBook_videoCourseErrorQuestionInfo": {
                JsonObject d = new JsonObject();
                d.add("list", details(kept(grammarErrors, p, VIDEO_ERROR_KEYS), "user_answer_record_id"));
                return StubServer.ok(d);
            }
            case "errorBook_videoCourseErrorQuestionRepair":
                return repair(grammarErrors, p.get("user_answer_record_id"), p.get("repair_answer"));
            case "videoCourse_questionCategoryList": {
                JsonArray list = new JsonArray();
                for (int c = 0; c <= 4; c++) list.add(category(c));
                return StubServer.ok(listOf(list));
            }
            default:
                return null;
        }
    }

    private static final String[] VIDEO_ERROR_KEYS =
            {"system_id", "video_course_id", "video_course_lesson_id", "new_material_id", "lesson_num", "question_category"};

    // ---------------------------------------------------------------- grammar course

    /** The lesson a request names: new_material_id (MVVM) or video_course_lesson_id / lesson_id (old). */
    private JsonObject lesson(Map<String, String> p) {
        JsonArray lessons = grammar.getAsJsonArray("lessons");
        if (p.containsKey("new_material_id")) return find(lessons, "new_material_id", p.get("new_material_id"));
        String id = p.containsKey("video_course_lesson_id") ? p.get("video_course_lesson_id") : p.get("lesson_id");
        return find(lessons, "video_lesson_id", id);
    }

    private JsonArray questions(int category) {
        JsonArray q = grammar.getAsJsonObject("questions").getAsJsonArray(String.valueOf(category));
        return q == null ? new JsonArray() : q.deepCopy();
    }

    private JsonObject grammarQuestion(int questionId) {
        for (int c = 1; c <= 4; c++) {
            JsonObject q = find(questions(c), "question_id", String.valueOf(questionId));
            if (q != null) return q;
        }
        return null;
    }

    private Map<Integer, Boolean> answers(JsonObject lesson, int category) {
        return grammarAnswers.computeIfAbsent(lesson.get("video_lesson_id").getAsInt(), k -> new HashMap<>())
                .computeIfAbsent(category, k -> new HashMap<>());
    }

    /** 1 not started, 2 begun, 3 every question of the part answered. */
    private int status(JsonObject lesson, int category) {
        int answered = answers(lesson, category).size();
        return answered == 0 ? 1 : answered < questions(category).size() ? 2 : 3;
    }

    private static int partStudyId(JsonObject lesson, int category) {
        return lesson.get("video_lesson_id").getAsInt() * 10 + category;
    }

    private JsonArray parts(JsonObject lesson) {
        JsonArray parts = new JsonArray();
        for (int c = 1; c <= 4; c++) {
            JsonObject part = new JsonObject();
            part.addProperty("question_category", c);
            part.add("is_unlock", lesson.get("is_unlock"));
            part.addProperty("status", status(lesson, c));
            part.addProperty("video_lesson_part_study_id", partStudyId(lesson, c));
            parts.add(part);
        }
        return parts;
    }

    private int lessonErrors(JsonObject lesson) {
        return kept(grammarErrors, map("video_course_lesson_id", lesson.get("video_lesson_id").getAsString()), VIDEO_ERROR_KEYS).size();
    }

    /** The old lesson cards of a course (course_id): a plain array. */
    private JsonObject lessonList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : grammar.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            if (!l.get("video_course_id").getAsString().equals(p.get("course_id"))) continue;
            int least = 3, most = 1;
            for (int c = 1; c <= 4; c++) {
                least = Math.min(least, status(l, c));
                most = Math.max(most, status(l, c));
            }
            l.addProperty("status", least == 3 ? 3 : most > 1 ? 2 : 1);
            l.addProperty("error_question_count", lessonErrors(l));
            l.add("part_list", parts(l));
            list.add(l);
        }
        return StubServer.ok(list);
    }

    /** The MVVM lesson screen's data for one material: lesson_info and its four parts. */
    private JsonObject lessonInfo(Map<String, String> p) {
        JsonObject lesson = lesson(p);
        if (lesson == null) return StubServer.fail(1, "课节不存在");
        JsonObject d = new JsonObject();
        d.add("video_course_name", grammar.getAsJsonObject("course").get("course_name"));
        d.add("lesson_info", lesson.deepCopy());
        d.addProperty("error_question_count", lessonErrors(lesson));
        d.add("part_list", parts(lesson));
        return StubServer.ok(d);
    }

    /** The questions of one part: an array for the old screens, {list} for the MVVM ones. */
    private JsonObject questionList(Map<String, String> p) {
        if (lesson(p) == null) return StubServer.fail(1, "课节不存在");
        JsonArray list = questions(StubServer.parseInt(p.get("question_category"), 0));
        return StubServer.ok(p.containsKey("new_material_id") ? listOf(list) : list);
    }

    /** Where a part goes on: its first unanswered question (the first one when all are answered). */
    private JsonObject questionPosition(Map<String, String> p) {
        JsonObject lesson = lesson(p);
        if (lesson == null) return StubServer.fail(1, "课节不存在");
        int category = StubServer.parseInt(p.get("question_category"), 0);
        JsonArray list = questions(category);
        JsonObject at = list.size() == 0 ? null : list.get(0).getAsJsonObject();
        for (JsonElement e : list) {
            if (!answers(lesson, category).containsKey(e.getAsJsonObject().get("question_id").getAsInt())) {
                at = e.getAsJsonObject();
                break;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("question", at == null ? 0 : at.get("question_id").getAsInt());
        d.addProperty("video_url", at != null && at.get("question_stem").isJsonPrimitive() ? at.get("question_stem").getAsString() : "");
        return StubServer.ok(d);
    }

    private JsonObject grammarAnswer(Map<String, String> p) {
        JsonObject lesson = lesson(p);
        JsonObject q = grammarQuestion(StubServer.parseInt(p.get("question_id"), 0));
        if (lesson == null || q == null) return StubServer.fail(1, "题目不存在");
        int category = q.get("question_category").getAsInt();
        String given = p.get("user_answer") == null ? "" : p.get("user_answer");
        boolean right = category == 2 // the video part counts as done once watched
                || (category == 4 ? StubServer.parseInt(p.get("score"), 0) >= 60 : matches(q, q.get("question_id").getAsString(), given));
        answers(lesson, category).put(q.get("question_id").getAsInt(), right);
        if (!right) addGrammarError(lesson, q, p.containsKey("new_material_id") ? 2 : 1, given);
        return StubServer.ok(new JsonPrimitive(true));
    }

    /** The result of one part: stars from the share of right answers, parts done, what comes next. */
    private JsonObject categoryInfo(Map<String, String> p) {
        JsonObject lesson = lesson(p);
        if (lesson == null) return StubServer.fail(1, "课节不存在");
        int category = StubServer.parseInt(p.get("question_category"), 0);
        Map<Integer, Boolean> given = answers(lesson, category);
        int right = 0;
        for (boolean r : given.values()) right += r ? 1 : 0;
        int total = Math.max(1, questions(category).size());
        JsonObject partList = new JsonObject();
        for (int c = 1; c <= 4; c++) partList.addProperty(String.valueOf(c), status(lesson, c) == 3 ? 1 : 0);
        JsonObject nextLesson = find(grammar.getAsJsonArray("lessons"), "lesson_num", String.valueOf(lesson.get("lesson_num").getAsInt() + 1));
        JsonObject d = new JsonObject();
        d.addProperty("stars", given.isEmpty() ? 0 : 1 + 2 * right / total);
        d.add("part_list", partList);
        d.addProperty("current_part_study_id", partStudyId(lesson, category));
        d.addProperty("next_part_study_id", category < 4 ? partStudyId(lesson, category + 1) : 0);
        d.addProperty("next_part_is_do", category < 4 && status(lesson, category + 1) == 3 ? 1 : 0);
        d.addProperty("next_lesson_id", nextLesson == null ? 0 : nextLesson.get("video_lesson_id").getAsInt());
        return StubServer.ok(d);
    }

    /** Learning a part again: its answers are cleared. */
    private JsonObject again(Map<String, String> p) {
        JsonObject lesson = lesson(p);
        if (lesson == null) return StubServer.fail(1, "课节不存在");
        int category = StubServer.parseInt(p.get("question_category"), 0);
        answers(lesson, category).clear();
        JsonObject d = new JsonObject();
        d.addProperty("video_lesson_part_study_id", partStudyId(lesson, category));
        return StubServer.ok(d);
    }

    private JsonObject next(Map<String, String> p) {
        JsonObject lesson = lesson(p);
        if (lesson == null) return StubServer.fail(1, "课节不存在");
        JsonObject d = new JsonObject();
        d.add("lesson_id", lesson.get("video_lesson_id"));
        return StubServer.ok(d);
    }

    private void addGrammarError(JsonObject lesson, JsonObject q, int source, String given) {
        JsonObject course = grammar.getAsJsonObject("course");
        JsonObject r = new JsonObject();
        r.addProperty("source", source);
        r.add("system_id", course.get("system_id"));
        r.add("video_course_id", course.get("video_course_id"));
        r.add("course_name", course.get("course_name"));
        r.add("video_course_lesson_id", lesson.get("video_lesson_id"));
        r.add("new_material_id", lesson.get("new_material_id"));
        r.add("lesson_num", lesson.get("lesson_num"));
        r.addProperty("lesson_name", "Lesson " + lesson.get("lesson_num").getAsInt());
        r.add("question_category", q.get("question_category"));
        r.add("question_category_name", category(q.get("question_category").getAsInt()).get("question_category_name"));
        r.add("question_id", q.get("question_id"));
        r.addProperty("user_answer", given);
        addError(grammarErrors, r, q);
    }

    private static JsonObject category(int c) {
        JsonObject o = new JsonObject();
        o.addProperty("question_category", c);
        o.addProperty("question_category_name", c == 0 ? "全部" : new String[]{"课前预习", "视频学习", "课后练习", "知识应用"}[c - 1]);
        return o;
    }

    // ---------------------------------------------------------------- evaluations (practice papers)

    private JsonObject evaluationList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : evaluation.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (!paper.get("week").getAsString().equals(p.get("week"))) continue;
            JsonObject item = new JsonObject();
            for (String k : new String[]{"evaluation_id", "title", "week", "type", "url", "image", "is_lock"}) item.add(k, paper.get(k));
            item.addProperty("is_do", handedIn.containsKey(paper.get("evaluation_id").getAsInt()) ? 1 : 0);
            list.add(item);
        }
        return StubServer.ok(listOf(list));
    }

    /** The paper a request names: evaluation_id (old screens) or new_material_id (MVVM screens). */
    private JsonObject paperMethod(String method, Map<String, String> p) {
        boolean old = p.containsKey("evaluation_id");
        JsonObject paper = old ? find(evaluation.getAsJsonArray("papers"), "evaluation_id", p.get("evaluation_id"))
                : find(evaluation.getAsJsonArray("papers"), "new_material_id", p.get("new_material_id"));
        if (paper == null) return StubServer.fail(1, "练习不存在");
        int id = paper.get("evaluation_id").getAsInt();
        JsonObject result = handedIn.get(id);
        switch (method) {
            case "evaluation_info": {
                JsonObject d = new JsonObject();
                for (String k : new String[]{"evaluation_id", "title", "duration", "week", "goal", "image", "url"}) d.add(k, paper.get(k));
                d.addProperty("counts", paper.getAsJsonArray("questions").size());
                d.add("material_id", paper.get("new_material_id"));
                d.add("material_name", paper.get("title"));
                return StubServer.ok(d);
            }
            case "evaluation_listQuestions": {
                JsonArray list = paper.getAsJsonArray("questions").deepCopy();
                for (JsonElement q : list) {
                    q.getAsJsonObject().remove("right_answer");
                    q.getAsJsonObject().remove("answer_analysis");
                }
                return StubServer.ok(old ? list : listOf(list));
            }
            case "evaluation_answerSubmit": {
                JsonObject given;
                try {
                    given = JsonParser.parseString(p.get("answer")).getAsJsonObject();
                } catch (RuntimeException e) {
                    return StubServer.fail(1, "答案格式不对");
                }
                JsonObject d = new JsonObject();
                d.addProperty("user_answer_result_id", handIn(paper, p.get("class_id"), p.get("time_length"), given).get("id").getAsInt());
                return StubServer.ok(d);
            }
            case "evaluation_getUrl": // the page of a paper done on the web (type 2)
                return StubServer.ok(paper.get("url"));
            case "evaluation_resetEvaluation":
                handedIn.remove(id);
                return StubServer.ok(new JsonPrimitive(true));
            default:
                break;
        }
        if (result == null) return StubServer.fail(1, "还没有交卷");
        if (method.equals("evaluation_answerResult")) {
            JsonObject d = result.deepCopy();
            d.remove("answer_list");
            return StubServer.ok(d);
        }
        JsonObject d = new JsonObject();
        d.add("answer_list", result.get("answer_list").deepCopy());
        d.add("question_list", paper.getAsJsonArray("questions").deepCopy());
        return StubServer.ok(d);
    }

    /** Marks a handed-in paper (unanswered questions count as wrong) and keeps the result. */
    private JsonObject handIn(JsonObject paper, String classId, String timeLength, JsonObject given) {
        int id = paper.get("evaluation_id").getAsInt();
        JsonArray answerList = new JsonArray();
        int right = 0;
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String key = q.get("id").getAsString();
            JsonArray a = given.has(key) && given.get(key).isJsonArray() ? given.getAsJsonArray(key) : new JsonArray();
            boolean ok = a.equals(q.get("right_answer"));
            right += ok ? 1 : 0;
            JsonObject item = new JsonObject();
            item.addProperty("id", nextId++);
            item.addProperty("evaluation_id", id);
            item.add("question_id", q.get("id"));
            item.add("answer", a);
            item.add("right_answer", q.get("right_answer"));
            item.addProperty("result", ok ? 1 : 0);
            answerList.add(item);
            if (!ok) addEvaluationError(paper, q, classId, a);
        }
        int total = paper.getAsJsonArray("questions").size();
        JsonObject result = new JsonObject();
        result.addProperty("id", nextId++);
        result.addProperty("evaluation_id", id);
        result.add("new_material_id", paper.get("new_material_id"));
        result.add("evaluation_type", paper.get("type"));
        result.addProperty("class_id", StubServer.parseInt(classId, 0));
        result.addProperty("time_length", StubServer.parseInt(timeLength, 0));
        result.addProperty("total_counts", total);
        result.addProperty("true_counts", right);
        result.addProperty("error_counts", total - right);
        result.addProperty("correct_rate", total == 0 ? 0 : (double) right / total);
        result.add("answer_list", answerList);
        handedIn.put(id, result);
        return result;
    }

    private void addEvaluationError(JsonObject paper, JsonObject q, String classId, JsonArray given) {
        JsonElement className = evaluation.getAsJsonObject("classes").get(classId);
        JsonObject r = new JsonObject();
        r.addProperty("source", "evaluation");
        r.add("evaluation_id", paper.get("evaluation_id"));
        r.add("question_id", q.get("id"));
        r.addProperty("class_id", StubServer.parseInt(classId, 0));
        r.addProperty("class_name", className == null ? "班级 " + classId : className.getAsString());
        r.add("week", paper.get("week"));
        r.addProperty("week_name", "Week " + paper.get("week").getAsInt());
        r.addProperty("user_answer", given.toString());
        addError(evaluationErrors, r, q);
    }

    // ---------------------------------------------------------------- error book

    private JsonObject errorCounts() {
        JsonObject d = server.methods.getAsJsonObject("errorBook_errorCountList").deepCopy();
        for (JsonElement e : d.getAsJsonArray("list")) {
            JsonObject entry = e.getAsJsonObject();
            boolean videos = entry.get("type").getAsString().equals("video_course");
            entry.addProperty("error_count", (videos ? grammarErrors : evaluationErrors).size());
        }
        return StubServer.ok(d);
    }

    /** Keeps one record per question: a later wrong answer replaces the earlier one. */
    private void addError(Map<Integer, JsonObject> book, JsonObject r, JsonObject q) {
        book.values().removeIf(o -> o.get("question_id").equals(r.get("question_id"))
                && o.get(r.has("evaluation_id") ? "evaluation_id" : "video_course_lesson_id")
                .equals(r.get(r.has("evaluation_id") ? "evaluation_id" : "video_course_lesson_id")));
        int id = nextId++;
        r.addProperty("id", id);
        r.add("question", q);
        book.put(id, r);
    }

    /** The records whose value of each named key matches the request's ("0" or none = all). */
    private static List<JsonObject> kept(Map<Integer, JsonObject> book, Map<String, String> p, String... keys) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject r : book.values()) {
            boolean match = true;
            for (String k : keys) {
                String v = p.get(k);
                if (v != null && !v.isEmpty() && !v.equals("0") && !v.equals(r.get(k).getAsString())) match = false;
            }
            if (match) kept.add(r);
        }
        return kept;
    }

    /** Filter choices: "全部" (id 0) with every record, then one entry per value with its count. */
    private static JsonArray groups(List<JsonObject> records, String key, String nameKey) {
        JsonArray list = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty(key, 0);
        all.addProperty(nameKey, "全部");
        all.addProperty("count", records.size());
        list.add(all);
        Map<String, JsonObject> byValue = new LinkedHashMap<>();
        for (JsonObject r : records) {
            JsonObject g = byValue.get(r.get(key).getAsString());
            if (g == null) {
                g = new JsonObject();
                g.add(key, r.get(key));
                g.add(nameKey, r.get(nameKey));
                g.addProperty("count", 0);
                byValue.put(r.get(key).getAsString(), g);
                list.add(g);
            }
            g.addProperty("count", g.get("count").getAsInt() + 1);
        }
        return list;
    }

    /** The error list's rows: {count, list: [{id, source, question_title, question_stem_content}]}. */
    private static JsonObject rows(List<JsonObject> records) {
        JsonArray list = new JsonArray();
        for (JsonObject r : records) {
            JsonObject q = r.getAsJsonObject("question");
            JsonObject row = new JsonObject();
            row.add("id", r.get("id"));
            row.addProperty("source", r.get("source").getAsString());
            row.add("question_title", q.get("question_title"));
            JsonElement stem = q.get("question_stem");
            row.addProperty("question_stem_content", stem.isJsonArray() && stem.getAsJsonArray().size() > 0
                    ? stem.getAsJsonArray().get(0).getAsJsonObject().get("content").getAsString() : "");
            list.add(row);
        }
        JsonObject d = listOf(list);
        d.addProperty("count", list.size());
        return d;
    }

    /** The wrong questions in full, each carrying its record id under idKey. */
    private static JsonArray details(List<JsonObject> records, String idKey) {
        JsonArray list = new JsonArray();
        for (JsonObject r : records) {
            JsonObject q = r.getAsJsonObject("question").deepCopy();
            q.addProperty(idKey, r.get("id").getAsInt());
            q.add("question_id", r.get("question_id"));
            q.add("source", r.get("source"));
            list.add(q);
        }
        return list;
    }

    /** A repaired question leaves the error book when the repair answer is right. */
    private static JsonObject repair(Map<Integer, JsonObject> book, String recordId, String repairAnswer) {
        JsonObject r = book.get(StubServer.parseInt(recordId, -1));
        if (r == null) return StubServer.fail(1, "错题不存在");
        JsonObject q = r.getAsJsonObject("question");
        // choice questions (grammar parts 1 and 3, papers) are checked; video and speaking parts are
        // repaired by watching and by the engine's stars
        int category = q.has("question_category") ? q.get("question_category").getAsInt() : 1;
        if ((category == 1 || category == 3) && !matches(q, r.get("question_id").getAsString(), repairAnswer)) return StubServer.fail(1, "答案不正确，请再试一次");
        book.remove(r.get("id").getAsInt());
        return StubServer.ok(new JsonPrimitive(true));
    }

    // ---------------------------------------------------------------- helpers

    /** True when the answer map ({"id": ["A"]}) holds the question's right answer under key. */
    private static boolean matches(JsonObject q, String key, String answer) {
        try {
            JsonElement a = JsonParser.parseString(answer).getAsJsonObject().get(key);
            return a != null && a.equals(q.get("right_answer"));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    private static Map<String, String> map(String key, String value) {
        Map<String, String> m = new HashMap<>();
        m.put(key, value);
        return m;
    }
}
