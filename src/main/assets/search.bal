{"views": [
{"name": "backbtn", "type": "Button", "left": 20, "top": 20, "width": 40, "height": 40, "typeface": "MATERIALICONS", "text": "\ue5c4", "textSize": 16},
{"name": "searchedit", "type": "EditText", "left": 70, "top": 20, "width": 230, "height": 40, "textSize": 14},
{"name": "resultsv", "type": "ScrollView", "left": 20, "top": 80, "width": 280, "height": 370},
{"name": "menuwrapper", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 470, "visible": false}
]}
