/*
 * Intercepts OkHttp requests and, for two course-listing endpoints, answers with fixed JSON text
 * held in this class instead of the server's body. intercept compares the request URL against two
 * path fragments; on a match it still sends the real request, closes that response's body and
 * returns a freshly built 200 response wrapping the matching string. Any other request passes
 * through unchanged. Both strings use the envelope the network layer reads: a string code, a msg
 * and a data object holding the payload. The class holds only immutable strings, so one instance
 * can serve concurrent calls.
 */
package com.syvora.online53.base.network

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockInterceptor : Interceptor {

    /**
     * Subject list body: data.subjects is an array whose entries each hold subjectId, subjectName,
     * subjectSort and courseId. Every entry repeats the same subjectId and courseId and has
     * subjectSort 0, so code that keys, deduplicates or sorts by those fields sees them all as
     * equal; several trailing entries also repeat the same name. courseId is an unquoted number
     * above 2^53, so it is read exactly only into a 64-bit integer, not a double. code is the
     * string "200", not a number.
     */
    private val subjectListJson = "    {\n" +
            "        \"responseTime\":\"2021-01-07 17:05:08\",\n" +
            "        \"code\":\"200\",\n" +
            "        \"msg\":\"SUCCESS\",\n" +
            "        \"data\":{\n" +
            "        \"subjects\":[\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"语文\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"数学\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"英语\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"政治\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"历史\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"地理\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"物理\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"化学\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"生物\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"科学技术\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"高等数学\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"高等数学\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"高等数学\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"高等数学\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"高等数学\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"高等数学\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            },\n" +
            "            {\n" +
            "                \"subjectId\":\"2B0D8944-7209-4C26-B4C2-99E48665D1AD\",\n" +
            "                \"subjectName\":\"高等数学\",\n" +
            "                \"subjectSort\":0,\n" +
            "                \"courseId\":1326348534582280193\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "}"

    /**
     * Schedule list body: data carries a title and a scheduleList of three entries. Each entry has
     * the same scheduleId, a router to a course-detail page carrying that id, a cover image, a
     * startEndDate label, a one-element teacherList, courseType 0, a button label with its own
     * btnRouter, and an introList of short strings. The first entry's introList has two lines and
     * the other two have three, so layouts sized by line count get two shapes. scheduleId, like
     * courseId above, exceeds 2^53 and needs a 64-bit integer field.
     */
    private val scheduleListJson = "{\n" +
            "  \"responseTime\": \"2021-01-07 17:05:08\",\n" +
            "  \"code\": \"200\",\n" +
            "  \"msg\": \"SUCCESS\",\n" +
            "  \"data\": {\n" +
            "    \"title\": \"寒假班\",\n" +
            "    \"scheduleList\": [\n" +
            "      {\n" +
            "        \"scheduleId\": 1315480948670976001,\n" +
            "        \"router\": \"wszs://page/class_course_detail?scheduleId=1315480948670976001\",\n" +
            "        \"name\": \"高一语文零基础班\",\n" +
            "        \"cover\": \"https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1303757184,4199205984&fm=26&gp=0.jpg\",\n" +
            "        \"startEndDate\": \"10月01日-11月30日\",\n" +
            "        \"teacherList\": [{\n" +
            "            \"avatar\":\"http://tiebapic.baidu.com/forum/w%3D580%3B/sign=0e4ad5b9d4fdfc03e578e3b0e4048694/5bafa40f4bfbfbed6dd215386ff0f736aec31fe9.jpg\",\n" +
            "            \"teacherId\":\"111\",\n" +
            "            \"teacherName\":\"哈哈哈\"\n" +
            "        } ],\n" +
            "        \"courseType\": 0,\n" +
            "        \"btnText\": \"立即报名\",\n" +
            "        \"btnRouter\": \"wszs://action/toast?message=测试\",\n" +
            "        \"introList\": [\n" +
            "          \"学习目标：提升基础能力\",\n" +
            "          \"内容侧重：知识清单、典型例题、方法总结\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"scheduleId\": 1315480948670976001,\n" +
            "        \"router\": \"wszs://page/class_course_detail?scheduleId=1315480948670976001\",\n" +
            "        \"name\": \"高一语文零基础班\",\n" +
            "        \"cover\": \"https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1303757184,4199205984&fm=26&gp=0.jpg\",\n" +
            "        \"startEndDate\": \"10月01日-11月30日\",\n" +
            "        \"teacherList\": [{\n" +
            "            \"avatar\":\"http://tiebapic.baidu.com/forum/w%3D580%3B/sign=0e4ad5b9d4fdfc03e578e3b0e4048694/5bafa40f4bfbfbed6dd215386ff0f736aec31fe9.jpg\",\n" +
            "            \"teacherId\":\"111\",\n" +
            "            \"teacherName\":\"哈哈哈\"\n" +
            "        }],\n" +
            "        \"courseType\": 0,\n" +
            "        \"btnText\": \"立即报名\",\n" +
            "        \"btnRouter\": \"wszs://action/toast?message=测试\",\n" +
            "        \"introList\": [\n" +
            "          \"学习目标：提升基础能力\",\n" +
            "          \"内容侧重：知识清单、典型例题、方法总结\",\n" +
            "          \"适合学员：基础人群、得分率高于60%\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"scheduleId\": 1315480948670976001,\n" +
            "        \"router\": \"wszs://page/class_course_detail?scheduleId=1315480948670976001\",\n" +
            "        \"name\": \"高一语文零基础班\",\n" +
            "        \"cover\": \"https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1303757184,4199205984&fm=26&gp=0.jpg\",\n" +
            "        \"startEndDate\": \"10月01日-11月30日\",\n" +
            "        \"teacherList\": [{\n" +
            "            \"avatar\":\"http://tiebapic.baidu.com/forum/w%3D580%3B/sign=0e4ad5b9d4fdfc03e578e3b0e4048694/5bafa40f4bfbfbed6dd215386ff0f736aec31fe9.jpg\",\n" +
            "            \"teacherId\":\"111\",\n" +
            "            \"teacherName\":\"哈哈哈\"\n" +
            "        }],\n" +
            "        \"courseType\": 0,\n" +
            "        \"btnText\": \"立即报名\",\n" +
            "        \"btnRouter\": \"wszs://action/toast?message=测试\",\n" +
            "        \"introList\": [\n" +
            "          \"学习目标：提升基础能力\",\n" +
            "          \"内容侧重：知识清单、典型例题、方法总结\",\n" +
            "          \"适合学员：基础人群、得分率高于60%\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}"

    /**
     * Picks a body by URL, then either builds a response locally or returns the network response
     * untouched. Matching is a substring test on the full URL text, so host, scheme and query are
     * ignored: a URL ending in subjectListInTagCourse?page=2 on any host still matches.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        //这里判断拦截的url
        val request = chain.request()
        val url = request.url.toString()

        // Stays null unless a fragment matches; the subject fragment is tested first, so a URL
        // containing both fragments gets the subject list.
        var mockJson: String? = null
        //这里配置url
        if (url.contains("course-api/live/home/subjectListInTagCourse")) {
            mockJson = subjectListJson
        } else if (url.contains("course-api/live/home/scheduleListInTagCourse")) {
            mockJson = scheduleListJson
        }

        if (mockJson != null) {
            // The real call still runs before the built response is returned, so the server sees
            // the request, and any IOException it throws propagates out of intercept instead of
            // the fixed body being returned. Only the body is closed, releasing the connection;
            // the real status, headers and content are dropped. The ?. skips close when the
            // response has no body.
            chain.proceed(request).body?.close()
            // The response is assembled by hand: request, protocol, code and message are all set
            // because Response.Builder.build() rejects a response missing any of them. The body is
            // the chosen string encoded as UTF-8 with an application/json media type, and no
            // headers are copied from the real response, so callers see no server headers on this
            // path.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .body(
                    mockJson.toResponseBody(
                        "application/json".toMediaType()
                    )
                )
                .message("ok").build()
        }

        //其他的都放行
        return chain.proceed(request)
    }
}
