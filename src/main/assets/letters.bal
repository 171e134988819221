{"views": [
{"name": "title", "type": "Label", "left": 52, "top": 20, "width": 216, "height": 32, "text": "فهرست غزل‌ها", "textSize": 16, "gravity": 17},
{"name": "backbtn", "type": "Button", "left": 20, "top": 20, "width": 32, "height": 32, "typeface": "MATERIALICONS", "textSize": 16},
{"name": "letterchooserbtn", "type": "Button", "left": 112, "top": 410, "width": 96, "height": 40, "typeface": "MATERIALICONS", "text": "\ue264", "textSize": 18},
{"name": "jfm", "type": "Label", "left": 0, "top": 0, "width": 320, "height": 30, "visible": false},
{"name": "letterpanel", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 470, "color": "#F2221A2B", "visible": false},
{"name": "ltg", "type": "Label", "parent": "letterpanel", "left": 20, "top": 20, "width": 280, "height": 30, "text": "حرف قافیهٔ غزل‌ها را انتخاب کنید:", "textSize": 14, "gravity": 17},
{"name": "sclt", "type": "ScrollView", "parent": "letterpanel", "left": 0, "top": 70, "width": 320, "height": 400}
]}
