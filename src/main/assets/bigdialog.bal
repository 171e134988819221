{"views": [
{"name": "panel1", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 64, "color": "#FF3F51B5"},
{"name": "closebtn", "type": "Button", "parent": "panel1", "left": 10, "top": 21, "width": 22, "height": 22, "typeface": "MATERIALICONS", "text": "\ue5cd", "textSize": 14},
{"name": "imageicon", "type": "ImageView", "parent": "panel1", "left": 254, "top": 4, "width": 56, "height": 56},
{"name": "lbltitle", "type": "Label", "parent": "panel1", "left": 0, "top": 13, "width": 249, "height": 38, "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 21},
{"name": "lbltext", "type": "Label", "left": 0, "top": 60, "width": 320, "height": 144, "textSize": 14, "textColor": "#FF212121", "gravity": 53},
{"name": "imagebanner", "type": "ImageView", "left": 0, "top": 206, "width": 320, "height": 192},
{"name": "panel2", "type": "Panel", "left": 0, "top": 398, "width": 320, "height": 82, "color": "#FFEEEEEE"},
{"name": "button1", "type": "Button", "parent": "panel2", "left": 64, "top": 20, "width": 192, "height": 42, "textSize": 14}
]}
