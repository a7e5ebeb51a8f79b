/*
 * Wraps an HTML body fragment in a complete document with a fixed head: a UTF-8 charset, IE
 * compatibility and viewport meta tags, and an inline stylesheet for the box-qs and qs- question
 * classes.
 */
package com.evvitec.wrongbook

object QuestionHelper {

    /**
     * body is inserted verbatim without escaping, so any markup it contains is rendered; an empty
     * body yields a page with only the head.
     */
    fun buildHtml(body: String): String {
        // The head is rebuilt on every call; the background rule uses a relative image path, which
        // resolves against the base URL the page is loaded with.
        val head: String =
            StringBuilder().append("<head>").append("<meta charset=\"UTF-8\">").append(
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">"
            ).append(
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
            ).append(
                "<style>\n        .box-qs {\n          padding: 13px;\n          font-size: 16px;\n          line-height: 26px;\n          color: #000;\n          display: flex;\n        }\n\n        .box-qs_source {\n          color: #ff6839;\n          font-weight: 600;\n        }\n\n        .box-qs_stem {\n          display: inline-block;\n        }\n\n        .box-qs_selection {\n          margin-top: 6px;\n          margin-bottom: 4px;\n          font-size: 14px;\n        }\n\n        .box-qs_selection p {\n          line-height: 28px;\n        }\n\n        .qs-list {\n          padding: 56px 22px 68px;\n        }\n\n        .qs-title {\n          margin: 10px 0;\n          font-size: 16px;\n          font-weight: 600;\n          display: flex;\n        }\n\n        .qs-item /deep/.van-checkbox {\n          margin-right: 22px;\n        }\n\n        .qs-box {\n          position: relative;\n          margin-bottom: 14px;\n          height: 201px;\n          overflow: hidden;\n          border-radius: 6px;\n          background-color: #fff;\n          box-shadow: 0px 1px 6px 0px rgba(0, 0, 0, 0.05);\n        }\n\n        .qs-box_shade {\n          position: absolute;\n          bottom: -4px;\n          width: 100%;\n          padding: 30px 0 24px;\n          text-align: center;\n          font-size: 14px;\n          background: url(\"./images/bg-filter.png\");\n          background-size: cover;\n          color: #ff6839;\n        }\n    </style>"
            ).append("</head>").toString()
        // For example, body "<p>1+1</p>" gives
        // "<html><head>…</head><body><p>1+1</p></body></html>".
        return "<html>" + head + "<body>$body</body></html>"
    }
}
