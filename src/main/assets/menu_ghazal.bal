{"views": [
{"name": "m_txt", "type": "Label", "tag": "txt", "left": 10, "top": 10, "width": 200, "height": 300}
]}
