{"views": [
{"name": "panel1", "type": "Panel", "left": 32, "top": 101, "width": 256, "height": 278, "color": "#FFFFFFFF"},
{"name": "closebtn", "type": "Button", "left": 42, "top": 111, "width": 16, "height": 16, "typeface": "MATERIALICONS", "text": "\ue5cd", "textSize": 12},
{"name": "lbltitle", "type": "Label", "left": 32, "top": 124, "width": 256, "height": 38, "textSize": 16, "textColor": "#FF212121", "gravity": 17},
{"name": "scrollview1", "type": "ScrollView", "left": 32, "top": 162, "width": 256, "height": 164},
{"name": "lbltext", "type": "Label", "parent": "scrollview1", "left": 0, "top": 0, "width": 256, "height": 164, "textSize": 14, "textColor": "#FF424242", "gravity": 53},
{"name": "button1", "type": "Button", "left": 64, "top": 332, "width": 192, "height": 42, "textSize": 14}
]}
