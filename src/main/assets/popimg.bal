{"views": [
{"name": "imageview1", "type": "ImageView", "left": 30, "top": 110, "width": 260, "height": 260},
{"name": "closebtn", "type": "Button", "left": 40, "top": 120, "width": 16, "height": 16, "typeface": "MATERIALICONS", "text": "\ue5cd", "textSize": 12}
]}
