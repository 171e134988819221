{"views": [
{"name": "title", "type": "Label", "left": 52, "top": 20, "width": 216, "height": 32, "text": "فروشگاه تم", "textSize": 16, "gravity": 17},
{"name": "backbtn", "type": "Button", "left": 20, "top": 20, "width": 32, "height": 32, "typeface": "MATERIALICONS", "text": "\ue5c4", "textSize": 16},
{"name": "themelist", "type": "ScrollView", "left": 20, "top": 72, "width": 280, "height": 378}
]}
