{"views": [
{"name": "m_jfm", "type": "Label", "tag": "jfM", "left": 0, "top": 0, "width": 200, "height": 20, "visible": false},
{"name": "m_txt", "type": "Label", "tag": "txt", "left": 10, "top": 10, "width": 200, "height": 30, "text": "شمارهٔ غزل (۱ تا ۴۹۵):"},
{"name": "m_nmbr", "type": "EditText", "tag": "nmbr", "event": "nmbr", "left": 20, "top": 60, "width": 180, "height": 40, "textSize": 16, "gravity": 17}
]}
