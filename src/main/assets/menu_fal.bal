{"views": [
{"name": "m_txt", "type": "Label", "tag": "txt", "left": 10, "top": 10, "width": 200, "height": 60, "text": "با نیت قلبی، برای گرفتن فال دکمهٔ زیر را بزنید."},
{"name": "m_falbtn", "type": "Button", "tag": "falBtn", "left": 60, "top": 80, "width": 100, "height": 40, "text": "فال", "textSize": 16}
]}
